package hot.posthaste.rushingclean.data

import java.io.Serializable

/**
 * One entry of a folder on the SD card: its path, name, size in bytes (0 for a folder) and
 * last-modified time in seconds, as DateUtil takes it. Serializable, so it can travel in an Intent.
 */
data class SDFileBean(
    var filePath: String = "",
    var name: String = "",
    var size: Long = 0,
    var date: Long = 0
) : Serializable
