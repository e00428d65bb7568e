package hot.posthaste.rushingclean.data

/** What a cleaning list holds: WeChat's categories, its junk and cache, and the media store's kinds. */
enum class ClearType {
    IMAGE, VIDEO, AUDIO, FILE, EMOJI, CACHE, DUSTBIN, DOC, BIG_FILE, SMALL_FILE, DOWNLOAD
}
