package hot.posthaste.rushingclean.data

/** The list CommonFileActivity shows; it is passed by ordinal. */
enum class FileType {
    IMAGES, VIDEO, AUDIO, DOC, APK, DOWNLOAD, ZIP, SMALL_FILE, BIG_FILE, REPETITION, RESET, UnInstall
}
