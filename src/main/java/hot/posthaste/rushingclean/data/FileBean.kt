package hot.posthaste.rushingclean.data

/**
 * One file of a cleaning list, or one category row whose files are in list. modifiedDate is in
 * seconds, as DateUtil takes it.
 */
data class FileBean(
    var path: String = "",
    var size: Long = 0,
    var type: ClearType = ClearType.FILE,
    var name: String = "",
    var modifiedDate: Long = 0,
    var icon: Int = 0,
    var list: MutableList<FileBean> = mutableListOf(),
    var check: Boolean = false
)
