package hot.posthaste.rushingclean.extension

import android.view.View

import hot.posthaste.rushingclean.app.App

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** dp to whole pixels at the screen's density, rounded. */
fun Number.dp2px(): Int = (toFloat() * App.context.resources.displayMetrics.density + 0.5f).toInt()

val screenWidth: Int
    get() = App.context.resources.displayMetrics.widthPixels
