/*
 * Checks the screen that lists one folder on external storage a page at a time. folder builds a
 * fresh fixture and start opens the screen through SDTypeActivity.start, replaying the intent
 * MainActivity fires. The waitFor extension polls until the adapter holds an exact row count and
 * the refresh layout has gone back to RefreshState.None. pull drives that layout as a user gesture
 * would. Together they show a first page of 20 rows, further rows after a load-more, and a refresh
 * that goes back to the first page.
 */
package hot.posthaste.rushingclean.setting

import android.content.Intent
import android.os.Environment
import com.scwang.smart.refresh.layout.constant.RefreshState
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.file.SDTypeActivity
import hot.posthaste.rushingclean.data.SDFileBean
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.texts
import hot.posthaste.rushingclean.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The SD folder screen: a folder listed a page at a time. */
@RunWith(RobolectricTestRunner::class)
class SDTypeActivityTest {
    @Before
    fun setUp() = resetAppState()

    /** A fresh folder holding [names]; a name ending in "/" is a folder, a file holds its name. */
    private fun folder(vararg names: String): File {
        // Recreated each time so earlier test content never shows up in the list.
        val dir = File(Environment.getExternalStorageDirectory(), "sdtype").apply { deleteRecursively(); mkdirs() }
        // Each file holds its own name as text, so its size equals the name's length: "f01.txt" is
        // 7 bytes, shown as 7B.
        names.forEach { if (it.endsWith("/")) File(dir, it).mkdirs() else File(dir, it).apply { parentFile!!.mkdirs() }.writeText(it) }
        return dir
    }

    private fun start(dir: File): SDTypeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SDTypeActivity.start(main, SDFileBean(dir.path, dir.name))
        // Builds the list screen from the intent that start recorded on MainActivity.
        return Robolectric.buildActivity(SDTypeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Names in the list once it holds [count] rows and the refresh or load-more has closed (the
     * scan runs on its own thread; the clock moves with the wait so the layout's animations end).
     */
    private fun SDTypeActivity.waitFor(count: Int): List<String> {
        val names = { sdTypeFileAdapter.list.map { it.name } }
        // The row count alone is not enough, since it can be reached while the load animation is
        // still open. clockMs moves the clock during the wait so those animations can finish.
        waitFor(names, clockMs = 20) { sdTypeFileAdapter.itemCount == count && binding.refreshLayout.state == RefreshState.None }
        return names()
    }

    /** Pulls up for more (or down to refresh) as a user does, until the layout asks for the page. */
    private fun SDTypeActivity.pull(more: Boolean = true) {
        // The two calls return false when the layout does not start the gesture, which fails here
        // instead of timing out later.
        assertTrue(if (more) binding.refreshLayout.autoLoadMore() else binding.refreshLayout.autoRefresh())
        // A second of main-looper time lets the gesture animation reach the point where the layout
        // asks for data.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Zero-padded so name order equals number order: f02 sorts before f10.
     */
    private fun files(from: Int, to: Int) = (from..to).map { "f%02d.txt".format(it) }

    @Test
    fun listsFirstPageThenAllAfterLoadMoreAndOpensTappedFile() {
        val dir = folder(*files(1, 25).toTypedArray())
        val activity = start(dir)
        assertEquals(files(1, 20), activity.waitFor(20))
        val row = texts(activity.binding.rv.getChildAt(0))
        assertEquals(listOf("f01.txt", "7B"), row.take(2))
        // The third text is a date and time: a yyyy-MM-dd date, one or more further characters,
        // then HH:mm.
        assertTrue(row.toString(), row[2].matches(Regex("\\d{4}-\\d{2}-\\d{2} .+ \\d{2}:\\d{2}")))

        activity.pull()
        assertEquals(files(1, 25), activity.waitFor(25))

        // Tapping a file should start a view intent whose content URI reads back the file's own
        // text, with type text/plain and read permission granted.
        activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals("f01.txt", activity.contentResolver.openInputStream(view.data!!)!!.reader().readText())
        assertEquals("text/plain", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun pagesHoldFoldersFirstByNameWithTheirTotalSizeAndRefreshStartsAgain() {
        // Files are created in reverse order, so the expected ascending order must come from
        // sorting. zdir is empty, and adir holds two files, one in a subfolder.
        val activity = start(folder("zdir/", "adir/a.txt", "adir/sub/b.txt", *files(1, 23).reversed().toTypedArray()))
        // Folders come first, by name, and fill 2 of the 20 rows on the first page, leaving room
        // for 18 files.
        val first = listOf("adir", "zdir") + files(1, 18)
        assertEquals(first, activity.waitFor(20))
        // adir's size counts nested files: "adir/a.txt" is 10 bytes and "adir/sub/b.txt" 14 bytes,
        // total 24B.
        assertEquals(listOf("adir", "24B"), texts(activity.binding.rv.getChildAt(0)).take(2))
        assertEquals(listOf("zdir", "0B"), texts(activity.binding.rv.getChildAt(1)).take(2))
        activity.pull()
        assertEquals(first + files(19, 23), activity.waitFor(25))
        activity.pull()
        // A load-more past the end adds nothing and repeats no row.
        assertEquals(first + files(19, 23), activity.waitFor(25))

        activity.pull(more = false)
        // A refresh replaces the list with the first page again, and the following load-more
        // brings back the remaining five files.
        assertEquals(first, activity.waitFor(20))
        activity.pull()
        assertEquals(first + files(19, 23), activity.waitFor(25))
    }
}
