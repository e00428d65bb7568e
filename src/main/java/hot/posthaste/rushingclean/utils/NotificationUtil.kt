package hot.posthaste.rushingclean.utils

import android.app.NotificationManager
import android.content.Context
import hot.posthaste.rushingclean.extension.showToast

object NotificationUtil {

    /**
     * Cancels the notifications this app has showing (the only ones it may clear) and tells the
     * user how many there were.
     */
    fun notificationClear(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val count = manager.activeNotifications.size
        manager.cancelAll()
        "已清理${count}条通知".showToast()
    }
}
