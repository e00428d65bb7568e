package hot.posthaste.rushingclean.data

/** A tool tile: its icon and name. */
data class UtilBean(var icon: Int, var name: String)
