/*
 * Extension helpers on strings and other values. They show toasts, open a file path with a viewer
 * picked by MIME type, and give a file's MD5, its name and its size, plus hex text for bytes.
 */
package hot.posthaste.rushingclean.extension

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.common.util.Md5File
import hot.posthaste.rushingclean.utils.FileUtil

import java.io.File
import java.io.IOException

/**
 * Uses the application context, so it can be called without an Activity.
 */
fun CharSequence.showToast(duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(App.context, this, duration).show()
}

fun String.openFile(context: Context) {
    val type = FileUtil.getMimeType(this)
    if (TextUtils.isEmpty(type) || TextUtils.equals(type, "*/*")) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(R.string.dialog_select_type)
        val items = arrayOf<CharSequence>(
            context.getString(R.string.dialog_type_text),
            context.getString(R.string.dialog_type_audio),
            context.getString(R.string.dialog_type_video),
            context.getString(R.string.dialog_type_image)
        )
        dialogBuilder.setItems(items) { dialog, which ->
            val mimeType: String = when (which) {
                0 -> "text/plain"
                1 -> "audio/*"
                2 -> "video/*"
                3 -> "image/*"
                else -> "*/*"
            }
            FileUtil.openResourceForIntent(context, this, mimeType)
        }
        dialogBuilder.show()
    } else {
        // The MIME type is looked up a second time here instead of reusing type.
        FileUtil.openResourceForIntent(context, this, FileUtil.getMimeType(this))
    }
}

fun String.pathMd5(): String {
    return Md5File.getFileMD5(File(this))
}

@Throws(IOException::class)
fun ByteArray.hex(): String {
    // Two upper-case hex digits per byte; for example, bytes 0x0A and -1 give "0AFF", since a
    // negative byte is formatted as its unsigned value.
    return joinToString("") { "%02X".format(it) }
}

/**
 * "/a/b.txt" gives "b.txt"; a path with no slash, or one ending in a slash, gives "".
 */
fun String.getNameFromFilepath(): String {
    val pos = lastIndexOf('/')
    return if (pos != -1) {
        substring(pos + 1)
    } else ""
}

fun String.getFileSize(): Long {
    val temp = File(this)
    // A missing path yields 0, the same as an empty file.
    if (!temp.exists()) {
        return 0
    }
    return temp.length()
}

/**
 * The Int is read as a string resource id and its text is toasted.
 */
fun Int.showToast(duration: Int = Toast.LENGTH_SHORT) {
    App.context.getString(this).showToast(duration)
}
