package hot.posthaste.rushingclean.activity.home.wechat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.data.ClearType
import hot.posthaste.rushingclean.data.FileBean
import hot.posthaste.rushingclean.utils.FileUtil
import java.io.File
import java.util.concurrent.Executors

/**
 * Scans WeChat's folders on external storage, one category per call, and deletes its junk and
 * cache. The work runs on one background thread, so a clean requested after a scan runs after it.
 */
class WechatViewModel : ViewModel() {
    /** Junk: the folders CommonPath names laj1..laj7 (shown as 垃圾). */
    val wx_cache = MutableLiveData<MutableList<FileBean>>()
    /** WeChat's cache folder (shown as 缓存). */
    val wx_dustbin = MutableLiveData<MutableList<FileBean>>()
    val wx_video = MutableLiveData<MutableList<FileBean>>()
    val wx_image = MutableLiveData<MutableList<FileBean>>()
    val wx_audio = MutableLiveData<MutableList<FileBean>>()
    val wx_file = MutableLiveData<MutableList<FileBean>>()
    val wx_emoji = MutableLiveData<MutableList<FileBean>>()
    /** The type last passed to oneKeyClear, posted once its files are deleted. */
    val oneKeyClear = MutableLiveData<Int>()

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Lists every file under the type's folders, walking into subfolders, and posts the list to
     * the type's LiveData. Missing folders add nothing, so a phone without them gets an empty list.
     */
    fun getPathAndSize(type: ClearType) {
        executor.execute {
            val files = mutableListOf<FileBean>()
            folders(type).forEach { addFiles(File(it), type, files) }
            when (type) {
                ClearType.CACHE -> wx_cache
                ClearType.DUSTBIN -> wx_dustbin
                ClearType.VIDEO -> wx_video
                ClearType.IMAGE -> wx_image
                ClearType.AUDIO -> wx_audio
                ClearType.FILE -> wx_file
                ClearType.EMOJI -> wx_emoji
                else -> null
            }?.postValue(files)
        }
    }

    /**
     * Empties the junk folders (type 2), the cache folder (type 1) or both (type 0); the folders
     * themselves stay.
     */
    fun oneKeyClear(type: Int) {
        executor.execute {
            val dirs = mutableListOf<String>()
            if (type == 0 || type == 2) dirs.addAll(folders(ClearType.CACHE))
            if (type == 0 || type == 1) dirs.addAll(folders(ClearType.DUSTBIN))
            dirs.forEach { folder ->
                File(folder).listFiles()?.forEach { FileUtil.delete(it.path) }
            }
            oneKeyClear.postValue(type)
        }
    }

    /**
     * The folders that hold a type's files. Chat media lies in a folder per account (the
     * 32-character folders that CommonPath.wxAccounts finds); downloaded files in WeChat's own
     * Download folder and in WeiXin under the phone's Download folder.
     */
    private fun folders(type: ClearType): List<String> {
        val accountFolder = when (type) {
            ClearType.VIDEO -> "video"
            ClearType.IMAGE -> "image2"
            ClearType.AUDIO -> "voice2"
            ClearType.EMOJI -> "emoji"
            else -> null
        }
        if (accountFolder != null) {
            return CommonPath.wxAccounts().map { "${CommonPath.wx_android_data_path}$it/$accountFolder" }
        }
        return when (type) {
            ClearType.CACHE -> listOf(
                CommonPath.laj1, CommonPath.laj2, CommonPath.laj3, CommonPath.laj4,
                CommonPath.laj5, CommonPath.laj6, CommonPath.laj7
            )
            ClearType.DUSTBIN -> listOf(CommonPath.wx_android_data_cache)
            ClearType.FILE -> listOf(CommonPath.wx_android_data_download, CommonPath.wx_download_wx)
            else -> emptyList()
        }
    }

    private fun addFiles(file: File, type: ClearType, files: MutableList<FileBean>) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { addFiles(it, type, files) }
        } else if (file.isFile) {
            files.add(FileBean(file.path, file.length(), type, file.name, file.lastModified() / 1000))
        }
    }

    override fun onCleared() {
        executor.shutdown()
    }
}
