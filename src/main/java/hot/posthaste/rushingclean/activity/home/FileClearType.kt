package hot.posthaste.rushingclean.activity.home

/** The tool a storage-permission request opens once granted. */
enum class FileClearType {
    Wechat, Picture, Video, DOWNLOAD, Apk, Cache, DUSTBIN
}
