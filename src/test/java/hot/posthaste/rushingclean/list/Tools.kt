package hot.posthaste.rushingclean.list

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.base.BaseBindingFragment
import hot.posthaste.rushingclean.activity.home.HomeFragment
import hot.posthaste.rushingclean.activity.util.UtilFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.RandomAccessFile

const val UTIL = 0
const val HOME = 1

/**
 * Opens MainActivity, grants the storage permission as the user would, and taps util tile or home
 * tool [index] on [page]. Returns MainActivity, whose started intents tell what opened.
 */
fun tapTool(page: Int, index: Int): Activity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.viewPager.currentItem = page
    ShadowLooper.idleMainLooper()
    val fragment = main.supportFragmentManager.fragments
        .first { if (page == UTIL) it is UtilFragment else it is HomeFragment } as BaseBindingFragment<*, *>
    val rv = fragment.binding.root.findViewById<RecyclerView>(R.id.rv)
    rv.scrollToPosition(index)
    ShadowLooper.idleMainLooper()
    val item = rv.findViewHolderForAdapterPosition(index)!!.itemView
    (if (page == HOME) item.findViewById<View>(R.id.clear) else item).performClick()
    ShadowLooper.idleMainLooper()
    return main
}

/** Idles the main looper until [done] holds (background work posts there), at most 10 s; [shown] tells what was seen. */
fun waitFor(shown: () -> Any? = { null }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        ShadowLooper.idleMainLooper()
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
