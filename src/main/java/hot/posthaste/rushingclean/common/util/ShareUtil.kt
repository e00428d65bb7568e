package hot.posthaste.rushingclean.common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import hot.posthaste.rushingclean.extension.showToast

object ShareUtil {
    /**
     * Opens this app's page in an app-store app; when none is installed, says so in a toast.
     * Tried rather than resolved first: from Android 11 the store apps are hidden from this app's
     * queries (the manifest declares no <queries>), so resolveActivity would find none.
     */
    fun toScore(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${GlobalUtil.appPackage}"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            "您的手机没有安装应用市场".showToast()
        }
    }

    /**
     * Shares [text] through the system share sheet.
     */
    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }

    /**
     * The form extension/GlobalKt calls. Every [type] of content goes out as text, the same way as
     * share(context, text).
     */
    fun share(activity: Activity, content: String, type: Int) {
        share(activity, content)
    }
}
