package hot.posthaste.rushingclean.data

/**
 * A file of a duplicate group: files with the same md5 have the same content. isFile marks the
 * groups of documents, which show as a list; check is the user's tick.
 */
data class RepetitionFile(
    var path: String,
    var md5: String,
    var exist: Boolean = false,
    var isFile: Boolean = false,
    var check: Boolean = false
)
