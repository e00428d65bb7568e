package hot.posthaste.rushingclean.extension

import java.util.Locale

private val units = arrayOf("B", "KB", "MB", "GB")

/** A byte count as a number and its unit, from B to GB: 1536 gives ("1.50", "KB"), 512 ("512", "B"). */
private fun Long.toSizeAndUnit(): Pair<String, String> {
    var size = toDouble()
    var unit = 0
    while (size >= 1024 && unit < units.lastIndex) {
        size /= 1024
        unit++
    }
    val number = if (unit == 0) toString() else String.format(Locale.US, "%.2f", size)
    return number to units[unit]
}

fun Long.transformToSize(): String = toSizeAndUnit().first

fun Long.transformToUnit(): String = toSizeAndUnit().second

fun Long.transformUnit(): String = toSizeAndUnit().let { it.first + it.second }
