/*
 * Builds fixed paths under the external storage root for the com.tencent.mm package's data, cache,
 * download and picture folders, finds its account folders and opens the launcher home screen. It
 * also holds string constants used as lock-related keys. Every path is fixed when the object is
 * first used, because each derives from external_path.
 */
package hot.posthaste.rushingclean.common.util

import android.content.Context
import android.content.Intent
import android.os.Environment
import java.io.File

object CommonPath {

    const val volumeName = "external"

    const val qq_package_name = "com.tencent.mobileqq"

    /**
     * Read once at object initialization, so a later change of the storage root is not reflected
     * in any of the paths below.
     */
    val external_path = Environment.getExternalStorageDirectory().absolutePath

    // 授权路径
    val wx_android_data_path =
        "$external_path/Android/data/${CommonPath.wx_package_name}/MicroMsg/"

    // 授权路径-微信下载路径
    val wx_android_data_download =
        "${CommonPath.wx_android_data_path}Download"

    val wx_android_data_cache =
        "$external_path/Android/data/${CommonPath.wx_package_name}/cache"

    /**
     * Ends in "/", as does wx_android_data_path, which is why laj1 to laj7 append their folder
     * names directly, e.g. ".../MicroMsg/crash".
     */
    val wx_android_data =
        "$external_path/Android/data/${CommonPath.wx_package_name}/"

    // crash缓存路径
    val laj1 = "${CommonPath.wx_android_data_path}crash"

    // sql缓存路径
    val laj2 = "${CommonPath.wx_android_data_path}SQLTrace"

    // wxacache路径
    val laj3 = "${CommonPath.wx_android_data_path}wxacache"

    // WebNetFile路径
    val laj4 =
        "${CommonPath.wx_android_data_path}WebNetFile"

    // CheckResUpdate路径
    val laj5 =
        "${CommonPath.wx_android_data_path}CheckResUpdate"

    // mapsdk/tencentmapsdk/com.tencent.mm/logs路径
    val laj6 =
        "${CommonPath.wx_android_data_path}mapsdk/tencentmapsdk/com.tencent.mm/logs"

    // xlog路径
    val laj7 = "${CommonPath.wx_android_data_path}xlog"

    /**
     * Returns the names of entries directly under MicroMsg whose name is exactly 32 characters,
     * without checking whether they are folders. The list is empty when the path is missing or
     * listFiles returns null, and its order is whatever listFiles gives.
     */
    fun wxAccounts(): MutableList<String> {
        val tmp = mutableListOf<String>()
        val wx_account_file = File(CommonPath.wx_android_data_path)
        if (wx_account_file.exists()) {
            wx_account_file.listFiles()?.forEach {
                if (it.name.length == 32) {  // 微信账号目录名为32位
                    tmp.add(it.name)
                }
            }
        }
        return tmp
    }

    // 授权路径-外部下载的wx路径
    val wx_external_download =
        "$external_path/Download/WeiXin"

    // 授权路径-外部下载的wx图片路径
    val wx_pictures_wx =
        "$external_path/Pictures/WeiXin"

    // 授权路径-外部下载的wx路径
    val wx_download_wx =
        "$external_path/Download/WeiXin"

    // 授权路径-tencent/MicroMsg路径
    val wx_tencent_MicroMsg =
        "$external_path/tencent/MicroMsg"


    fun goHome(activity: Context) {
        val tmpIntent = Intent("android.intent.action.MAIN")
        tmpIntent.addCategory("android.intent.category.HOME")
        // NEW_TASK lets this start from a Context that is not an Activity.
        tmpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(tmpIntent)
    }

    const val LOCK_STATE = "app_lock_state"

    const val LOCK_PACKAGE_NAME = "lock_package_name"

    const val LOCK_IS_FIRST_LOCK = "is_lock"

    const val LOCK_FROM_FINISH = "lock_from_finish"

    const val LOCK_FROM = "lock_from"

    const val LOCK_AUTO_SCREEN = "lock_auto_screen"

    const val LOCK_AUTO_SCREEN_TIME = "lock_auto_screen_time"

    const val LOCK_CURR_MILLISECONDS = "lock_curr_milliseconds"

    const val LOCK_APART_MILLISECONDS = "lock_apart_milliseconds"

    const val LOCK_LAST_LOAD_PKG_NAME = "last_load_package_name"

    const val LOCK_IS_INIT_FAVITER = "lock_is_init_faviter"

    /**
     * Being const, this value is inlined, so the path initializers above can use it even though it
     * is declared later.
     */
    const val wx_package_name = "com.tencent.mm"

    const val isDialog_tishi = "isDialog_tishi"

}
