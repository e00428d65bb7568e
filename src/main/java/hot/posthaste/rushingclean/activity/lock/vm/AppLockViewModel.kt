/*
 * Loads every saved app-lock record, orders the records by their favourite and locked flags, and
 * looks up each one's ApplicationInfo. Each record is marked as a system or user app and gets a
 * section heading, and the list is then published through appInfos. loadAppInfo reads the database
 * synchronously and publishes with postValue, so it may run off the main thread. Sorting happens
 * before appInfo is filled in, so the comparator's appInfo checks see only what the records held
 * when they were loaded.
 */
package hot.posthaste.rushingclean.activity.lock.vm

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.db.CacheDatabase
import java.util.Collections

class AppLockViewModel : ViewModel() {
    val mPackageManager = App.context.packageManager
    private val _appInfos = MutableLiveData<List<CommLockInfoDB>>()
    val appInfos: LiveData<List<CommLockInfoDB>> = _appInfos

    /**
     * Returns -1 to put c1 first and 1 to put c2 first, and the first matching branch decides.
     * Example: a favourite unlocked c1 against a non-favourite unlocked c2 returns -1, so the
     * favourite comes first, and the swapped pair matches the branch that returns 1. Pairs that
     * match no branch return 0 and keep their relative order.
     */
    private val commLockInfoComparator = object : Comparator<CommLockInfoDB> {
        override fun compare(c1: CommLockInfoDB, c2: CommLockInfoDB): Int {
            //重新排序
            if (c1.isFaviterApp && !c1.isLocked && !c2.isFaviterApp && !c2.isLocked) {
                return -1
            }
            if (c1.isFaviterApp && c1.isLocked && !c2.isFaviterApp && !c2.isLocked) {
                return -1
            }
            if (c1.isFaviterApp && c1.isLocked && c2.isFaviterApp && !c2.isLocked) {
                // Two favourites where only c1 is locked: the unlocked one comes first, but only
                // when both have appInfo; otherwise they count as equal.
                return if (c1.appInfo != null && c2.appInfo != null) 1 else 0
            }
            // Among non-favourites, a locked app goes ahead of an unlocked one.
            if (!c1.isFaviterApp && c1.isLocked && !c2.isFaviterApp && !c2.isLocked) {
                return -1
            }
            if (c1.isFaviterApp && c1.isLocked && !c2.isFaviterApp && !c2.isLocked) {
                return -1
            }
            if (c1.isFaviterApp && c1.isLocked && c2.isFaviterApp && !c2.isLocked) {
                return if (c1.appInfo != null && c2.appInfo != null) 1 else 0
            }
            if (!c1.isFaviterApp && !c1.isLocked && c2.isFaviterApp && !c2.isLocked) {
                return 1
            }
            if (c1.isFaviterApp && !c1.isLocked && c2.isFaviterApp && !c2.isLocked) {
                // Same-group pairs give 1 when both appInfo values are set and 0 otherwise.
                return if (c1.appInfo != null && c2.appInfo != null) 1 else 0
            }
            if (c1.isFaviterApp && c1.isLocked && c2.isFaviterApp && !c2.isLocked) {
                return if (c1.appInfo != null && c2.appInfo != null) 1 else 0
            }
            if (!c1.isFaviterApp && !c1.isLocked && !c2.isFaviterApp && c2.isLocked) {
                return 1
            }
            if (!c1.isFaviterApp && !c1.isLocked && c2.isFaviterApp && c2.isLocked) {
                return 1
            }
            if (!c1.isFaviterApp && c1.isLocked && c2.isFaviterApp && c2.isLocked) {
                return 1
            }
            if (!c1.isFaviterApp && !c1.isLocked && !c2.isFaviterApp && !c2.isLocked) {
                return if (c1.appInfo != null && c2.appInfo != null) 1 else 0
            }
            if (c1.isFaviterApp && c1.isLocked && c2.isFaviterApp && c2.isLocked) {
                return if (c1.appInfo != null && c2.appInfo != null) 1 else 0
            }
            if (!c1.isFaviterApp && !c1.isLocked && c2.isFaviterApp && c2.isLocked) {
                return 1
            }
            if (!c1.isFaviterApp && c1.isLocked && !c2.isFaviterApp && !c2.isLocked) {
                return -1
            }
            return 0
        }
    }

    fun loadAppInfo() {
        val allLockInfo: MutableList<CommLockInfoDB> =
            CacheDatabase.database.cache.searchAllLockInfo()
        // If sorting throws, the exception is dropped and processing continues with the list in
        // whatever order it then holds.
        try {
            Collections.sort(allLockInfo, commLockInfoComparator);
        } catch (e: Exception) {
        }
        allLockInfo.forEach {
            // GET_UNINSTALLED_PACKAGES lets the lookup also match packages that are uninstalled
            // but whose data is kept.
            it.appInfo = mPackageManager.getApplicationInfo(
                it.packageName,
                PackageManager.GET_UNINSTALLED_PACKAGES
            )
            // A non-zero FLAG_SYSTEM bit marks an app on the system image; topTitle receives the
            // matching section heading, "system apps" or "user apps".
            if (it.appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                it.isSysApp = true
                it.topTitle = "系统应用"
            } else {
                it.isSysApp = false
                it.topTitle = "用户应用"
            }
        }
        // postValue hands the list to the main thread; if several posts arrive before delivery,
        // observers see only the latest.
        _appInfos.postValue(allLockInfo)
    }

}
