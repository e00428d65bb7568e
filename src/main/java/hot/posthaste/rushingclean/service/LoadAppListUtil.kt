package hot.posthaste.rushingclean.service

import android.content.Intent
import android.content.pm.ApplicationInfo
import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.db.CacheDatabase

object LoadAppListUtil {

    /**
     * Brings lock_info_tb in line with the launchable apps installed now, this app excepted: new
     * apps get a row, rows of apps that are gone are deleted, and existing rows (with their lock
     * state) are kept as they are.
     */
    fun initAppList() {
        val packageManager = App.context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // An app with several launcher activities is listed once.
        val apps = packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.applicationInfo }
            .filter { it.packageName != App.context.packageName }
            .distinctBy { it.packageName }
        val installed = apps.map { it.packageName }.toSet()

        val cache = CacheDatabase.database.cache
        val saved = cache.searchAllLockInfo().map { it.packageName }.toSet()
        saved.filter { it !in installed }.forEach { cache.deleteLockInfoForPm(it) }

        val newApps = apps.filter { it.packageName !in saved }.map {
            CommLockInfoDB(
                packageName = it.packageName,
                appName = packageManager.getApplicationLabel(it).toString(),
                isSysApp = it.flags and ApplicationInfo.FLAG_SYSTEM != 0
            )
        }
        if (newApps.isNotEmpty()) {
            cache.saveCommLockInfos(newApps)
        }
    }
}
