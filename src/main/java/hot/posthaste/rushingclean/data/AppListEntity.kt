package hot.posthaste.rushingclean.data

import android.graphics.drawable.Drawable

/** An installed app or an APK file in a list: name, icon, package, time and the row's button text. */
class AppListEntity {
    var appName: String? = null
    var appIcon: Drawable? = null
    var packageName: String? = null
    var times: String? = null
    var clickName: String? = null
}
