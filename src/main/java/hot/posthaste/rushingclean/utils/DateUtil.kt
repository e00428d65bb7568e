/*
 * Turns a Unix time in seconds (multiplied by 1000 for Date) into a 12-hour AM/PM date string.
 */
package hot.posthaste.rushingclean.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    /**
     * 转付时间戳 -》 指定格式的时间
     */
    fun formatDateString(time: Long): String {
        val simpleTimeFormat = SimpleDateFormat("yyyy-MM-dd a hh:mm")
        return simpleTimeFormat.format(Date(time * 1000))
    }
}
