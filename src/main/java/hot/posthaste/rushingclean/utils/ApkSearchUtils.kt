package hot.posthaste.rushingclean.utils

import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.data.AppListEntity
import java.io.File

/** Finds installation packages (.apk files) in a folder tree. */
class ApkSearchUtils {
    val myFiles: MutableList<AppListEntity> = mutableListOf()

    /** Walks dir and its subfolders, adding one entry to myFiles for each .apk file. */
    fun findAllApkFile(dir: File) {
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                findAllApkFile(file)
            } else if (file.name.endsWith(".apk", true)) {
                myFiles.add(readApk(file))
            }
        }
    }

    /**
     * Name, icon and package read from the archive (the file name when it can't be read), and the
     * file's date.
     */
    private fun readApk(file: File): AppListEntity {
        val packageManager = App.context.packageManager
        val path = file.absolutePath
        val entity = AppListEntity()
        val info = packageManager.getPackageArchiveInfo(path, 0)
        val appInfo = info?.applicationInfo
        if (appInfo != null) {
            // Label and icon are loaded from the archive only when it is named as the source.
            appInfo.sourceDir = path
            appInfo.publicSourceDir = path
            entity.appName = appInfo.loadLabel(packageManager).toString()
            entity.appIcon = appInfo.loadIcon(packageManager)
            entity.packageName = appInfo.packageName
        } else {
            entity.appName = file.name
        }
        entity.times = AppListManager.getTime(file.lastModified())
        return entity
    }
}
