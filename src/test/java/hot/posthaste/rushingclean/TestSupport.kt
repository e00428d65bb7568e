package hot.posthaste.rushingclean

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.home.HomeFragment
import hot.posthaste.rushingclean.activity.util.UtilFragment
import hot.posthaste.rushingclean.db.CacheDatabase
import hot.posthaste.rushingclean.extension.sharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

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

/** Row i of a list, laid out on a phone-sized screen. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    scrollToPosition(i)
    ShadowLooper.idleMainLooper()
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** MainActivity opened after the user granted the storage permission. */
fun openMain(): MainActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The tiles of the tools page (page 0). */
val MainActivity.utilTiles: RecyclerView get() = supportFragmentManager.fragments.filterIsInstance<UtilFragment>().first().binding.rv

/** Taps tile i of the tools page (page 0). */
fun MainActivity.utilTile(i: Int) {
    utilTiles.row(i).performClick()
    ShadowLooper.idleMainLooper()
}

/** Taps the clear button of tool i on the home page (page 1). */
fun MainActivity.homeTool(i: Int) {
    binding.viewPager.currentItem = 1
    ShadowLooper.idleMainLooper()
    val home = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    home.binding.rv.row(i).findViewById<View>(R.id.clear).performClick()
    ShadowLooper.idleMainLooper()
}

const val UTIL = 0
const val HOME = 1

/** Opens MainActivity as [openMain] does and taps util tile or home tool [index] on [page]; its started intents tell what opened. */
fun tapTool(page: Int, index: Int): MainActivity =
    openMain().apply { if (page == UTIL) utilTile(index) else homeTool(index) }

/** Checks that [started] is for [cls] and opens that activity. */
fun <T : Activity> openStarted(cls: Class<T>, started: Intent?): ActivityController<T> {
    assertEquals(cls.name, started!!.component!!.className)
    return Robolectric.buildActivity(cls, started).setup()
}

/**
 * Idles the main looper until [done] holds (background work posts there), at most 10 s; [shown]
 * tells what was seen. [clockMs] moves the clock on by that much each round, so animations end.
 */
fun waitFor(shown: () -> Any? = { null }, clockMs: Long = 0, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        if (clockMs > 0) ShadowLooper.idleMainLooper(clockMs, TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper()
        if (done()) return
        assertTrue("timed out: ${shown()}", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** A file of [size] bytes at [path], its folders made. */
fun file(path: String, size: Long): File = File(path).apply {
    parentFile!!.mkdirs()
    RandomAccessFile(this, "rw").use { it.setLength(size) }
}
