/*
 * Loads the installed-app list or a list of APK files on a five-thread pool and publishes either
 * result through the single applist LiveData. Because both loads share it, whichever finishes last
 * replaces what observers see. The pool is shut down when the ViewModel is cleared.
 */
package hot.posthaste.rushingclean.activity.util

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.data.AppListEntity
import hot.posthaste.rushingclean.data.FileType
import hot.posthaste.rushingclean.utils.ApkSearchUtils
import hot.posthaste.rushingclean.utils.AppListManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ListTextViewModel : ViewModel() {
    var executorService: ExecutorService = Executors.newFixedThreadPool(5)

    private val _applist = MutableLiveData<List<AppListEntity>>()
    val applist: LiveData<List<AppListEntity>> =_applist

    fun appList(type: FileType) {
        executorService.execute {
            val list = AppListManager.queryAllAppForPhone()
            // Sets each entry's action label by type; any other type leaves clickName as returned.
            for (it in list) {
                when(type) {
                    FileType.RESET -> it.clickName = "重置"
                    FileType.UnInstall -> it.clickName = "卸载"
                    else -> {
                    }
                }
            }
            // postValue is needed off the main thread; if several posts happen before the main
            // thread runs, only the last is delivered.
            _applist.postValue(list)
        }
    }
    fun apkList() {
        executorService.execute {
            val apkSearchUtils = ApkSearchUtils()
            // Searches from the root of shared external storage; the matches are collected in
            // myFiles, which is read next.
            apkSearchUtils.findAllApkFile(Environment.getExternalStorageDirectory())
            val list = apkSearchUtils.myFiles
            _applist.postValue(list)
        }
    }

    override fun onCleared() {
        // shutdown lets queued loads finish but rejects new ones, so a later appList or apkList
        // call would throw RejectedExecutionException.
        executorService.shutdown()
    }
}
