package hot.posthaste.rushingclean.data

/** A home tool: its icon, name, description and a count shown beside it. */
data class HomeItemDataBean(var icon: Int, var title: String, var desc: String, var num: Int)
