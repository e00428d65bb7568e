package hot.posthaste.rushingclean.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import hot.posthaste.rushingclean.extension.showToast
import java.io.File
import java.util.Locale

object FileUtil {

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left at path, so a
     * path that is already gone counts as deleted.
     */
    fun delete(path: String): Boolean = File(path).deleteRecursively()

    /**
     * The MIME type for the file name's extension, e.g. "a.JPG" gives "image/jpeg", and the
     * any-type wildcard when the extension is missing or unknown. The extension is taken from the
     * name itself, so names with spaces or Chinese characters work too.
     */
    fun getMimeType(path: String): String {
        val extension = File(path).extension.lowercase(Locale.ROOT)
        if (extension.isEmpty()) {
            return "*/*"
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    /**
     * Opens the file in another app that can view mimeType, through a content:// address of the
     * app's FileProvider; a toast when no app can.
     */
    fun openResourceForIntent(context: Context, path: String, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(path)), mimeType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            "没有可以打开此文件的应用".showToast()
        }
    }
}
