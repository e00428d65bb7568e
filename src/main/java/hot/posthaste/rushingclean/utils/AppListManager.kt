/*
 * Builds a list of user-installed, launchable apps other than this app's own package, and helps
 * uninstall them. queryAllAppForPhone walks every installed package and keeps those that have a
 * launch intent and lack the system flag. For each one it fills an AppListEntity with the label,
 * icon and package name, plus a formatted time that getInstallTime reads from the APK file's
 * last-modified stamp and getTime turns into text. Uninstalling goes through
 * getUninstallAppIntent, whose delete intent uninstallApp starts from the application context.
 */
package hot.posthaste.rushingclean.utils

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.common.util.GlobalUtil
import hot.posthaste.rushingclean.data.AppListEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList

object AppListManager {

    /**
     * Lists installed, launchable, non-system apps other than this one.
     */
    fun queryAllAppForPhone(): List<AppListEntity> {
        try {
            val plist = ArrayList<AppListEntity>()
            val context = App.context
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = context.packageManager
            val packInfos = packageManager
                .getInstalledPackages(0)
            val appPackage = GlobalUtil.appPackage
            for (packInfo in packInfos) {
                if (packInfo == null) continue
                if (packInfo.applicationInfo == null) continue
                if (TextUtils.isEmpty(packInfo.applicationInfo!!.packageName)) continue
                if (appPackage == packInfo.applicationInfo!!.packageName) continue
                // A non-null launch intent is the test for "launchable", so packages without a
                // launcher entry are dropped here.
                if (packageManager.getLaunchIntentForPackage(packInfo.applicationInfo!!.packageName) != null) {
                    // Apps flagged as system are skipped even when they have a launcher entry.
                    if (packInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                        continue
                    }
                    val appBean = AppListEntity()
                    appBean.appName = packInfo.applicationInfo!!.loadLabel(packageManager).toString()
                    appBean.appIcon = packInfo.applicationInfo!!.loadIcon(packageManager)
                    appBean.packageName = packInfo.applicationInfo!!.packageName
                    appBean.times = getTime(getInstallTime(packInfo.applicationInfo!!))
                    plist.add(appBean)
                }
            }
            return plist
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList()
        }

    }


    fun uninstallApp(packageName: String) {
        App.context.startActivity(getUninstallAppIntent(packageName))
    }


    fun getUninstallAppIntent(packageName: String): Intent {
        val uninstallIntent = Intent(Intent.ACTION_DELETE)
        uninstallIntent.data = Uri.parse("package:$packageName")
        // NEW_TASK is required because uninstallApp starts this intent from the application
        // context, not from an activity.
        uninstallIntent .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return uninstallIntent
    }

    private fun getInstallTime(info: ApplicationInfo): Long {
        try {
            val file = File(info.sourceDir)
            return file.lastModified()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is reached only when reading the file fails, and getTime then formats 0 as the Unix
        // epoch.
        return 0
    }

    fun getTime(installTime: Long): String {
        // The pattern uses a 24-hour clock with the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(installTime)
    }

}
