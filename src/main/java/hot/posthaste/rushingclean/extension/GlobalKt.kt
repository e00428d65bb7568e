/*
 * Top-level helpers: a preferences file named after the app package, binding one click handler to
 * several views, forwarding a share, an edit block that applies its changes, and info logging.
 */
package hot.posthaste.rushingclean.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View

import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.common.util.GlobalUtil
import hot.posthaste.rushingclean.common.util.ShareUtil

/**
 * Built when this file's top-level state is first touched, so App.context is read at that point.
 */
@SuppressLint("StaticFieldLeak")
val sharedPreferences: SharedPreferences =
    App.context.getSharedPreferences(GlobalUtil.appPackage + "_preferences", Context.MODE_PRIVATE)

/**
 * One listener is built and reused, and null entries in v are skipped.
 */
fun setOnClickListener(vararg v: View?, block: (View) -> Unit) {
    // one listener shared by all views
    val listener = View.OnClickListener { block(it) }
    v.forEach {
        it?.setOnClickListener(listener)
    }
}

/**
 * The same listener instance is set on every non-null view.
 */
fun setOnClickListener(vararg v: View?, listener: View.OnClickListener) {
    v.forEach {
        it?.setOnClickListener(listener)
    }
}


fun share(activity: Activity, shareContent: String, shareType: Int) {
    ShareUtil.share(activity, shareContent, shareType)
}

/**
 * apply() updates the in-memory values at once and writes them to disk asynchronously, with no
 * result reported.
 */
inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    editor.apply()
}

fun logI(tag: String, msg: String) {
    Log.i(tag, msg)
}
