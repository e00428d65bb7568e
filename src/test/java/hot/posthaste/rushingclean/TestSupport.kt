package hot.posthaste.rushingclean

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hot.posthaste.rushingclean.db.CacheDatabase
import hot.posthaste.rushingclean.extension.sharedPreferences
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app keeps preferences and the database in statics; each test starts from a clean app. */
fun resetAppState() {
    sharedPreferences.edit().clear().commit()
    CacheDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/** The texts of the shown views under root, in layout order. */
fun texts(root: View): List<String> {
    if (!root.isShown) return emptyList()
    if (root is TextView) return listOf(root.text.toString()).filter { it.isNotBlank() }
    if (root !is ViewGroup) return emptyList()
    return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
}

fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** What the screen shows: the activity's texts, then those of an open dialog. */
fun screen(activity: Activity): String {
    ShadowLooper.idleMainLooper()
    val lines = mutableListOf("[${activity.javaClass.simpleName}]")
    lines += texts(activity.window.decorView)
    openDialog()?.let { dialog -> lines += "[dialog]"; lines += texts(dialog.window!!.decorView) }
    return lines.joinToString("\n")
}

fun View.clickText(text: String) = findText(this, text)!!.performClick()

fun findText(root: View, text: String): View? {
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}
