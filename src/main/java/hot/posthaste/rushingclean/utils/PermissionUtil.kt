package hot.posthaste.rushingclean.utils

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

object PermissionUtil {

    /**
     * Whether this app has usage access, as AppOpsManager records it for this app's uid and
     * package.
     */
    fun isStatAccessPermissionSet(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            context.applicationInfo.uid,
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Whether a settings screen exists where the user can grant usage access.
     */
    fun hasUsageAccessSettings(context: Context): Boolean {
        val list = context.packageManager.queryIntentActivities(
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return list.isNotEmpty()
    }
}
