/*
 * Checks the duplicate-file screen with Robolectric against real files written under root. Each
 * test first seeds files whose content decides how they group. It then either opens
 * RepetitionActivity and works each tab's fragment through its views, or runs one
 * RepetitionViewModel scan directly and reads the groups it publishes. Both tab and scan poll
 * mapRepetitionLiveData until it holds a value before reading anything. root is emptied before and
 * after every test, so files from one test never add groups to another.
 */
package hot.posthaste.rushingclean.repetition

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.UTIL
import hot.posthaste.rushingclean.activity.util.repetition.RepetitionActivity
import hot.posthaste.rushingclean.activity.util.repetition.RepetitionListFragment
import hot.posthaste.rushingclean.activity.util.repetition.RepetitionListListAdapter
import hot.posthaste.rushingclean.activity.util.repetition.RepetitionViewModel
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.data.RepetitionFile
import hot.posthaste.rushingclean.openStarted
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.tapTool
import hot.posthaste.rushingclean.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Duplicate files (util tile 11): three tabs, each listing files of the same content. */
@RunWith(RobolectricTestRunner::class)
class RepetitionTest {
    /**
     * Every seeded file lives here, and paths are compared relative to this folder, so the
     * assertions don't depend on where the data path points.
     */
    private val root = File(CommonPath.wx_android_data_path)

    @Before
    fun setUp() {
        resetAppState()
        // Deleting here as well as in tearDown means files left by an earlier interrupted run
        // cannot add groups.
        root.deleteRecursively()
    }

    @After
    fun tearDown() {
        root.deleteRecursively()
    }

    /**
     * Creates any missing parent folders and returns the file. Equal content, not equal names, is
     * what later puts two files in one group.
     */
    private fun put(path: String, content: String) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(content) }

    /** Taps util tile 11 on the main screen and opens the activity it starts. */
    private fun openFromTile() = openStarted(RepetitionActivity::class.java, shadowOf(tapTool(UTIL, 11)).nextStartedActivity).get()

    /** Shows tab i and waits for its scan; returns the tab's fragment. */
    private fun tab(activity: RepetitionActivity, i: Int): RepetitionListFragment {
        // Passing false switches the page without scrolling; idling then lets the pager attach the
        // page's fragment.
        activity.binding.viewpager.setCurrentItem(i, false)
        ShadowLooper.idleMainLooper()
        // The page is looked up by the tag "f$i"; the cast throws if no such fragment is attached.
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$i") as RepetitionListFragment
        // A null value means the tab's scan has not finished. The second idle runs the posted
        // result so the adapter has bound rows to inspect.
        waitFor { fragment.vm.mapRepetitionLiveData.value != null }
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /**
     * One inner list per group shown, in adapter order.
     */
    private fun groups(fragment: RepetitionListFragment): List<List<RepetitionFile>> =
        (fragment.binding.rv.adapter as RepetitionListListAdapter).list

    @Test
    fun eachTabShowsItsDuplicatesAndDeletesTheTickedOne() {
        // Seeds one same-content pair for each tab: two .jpg, two .txt and two .mp4. The single
        // .png has unique content, so it forms no group.
        put("a/p1.jpg", "picture one")
        put("b/p2.jpg", "picture one")
        put("p3.png", "another picture")
        put("t1.txt", "some text")
        put("d/t2.txt", "some text")
        put("v1.mp4", "a video")
        put("v2.mp4", "a video")
        val activity = openFromTile()
        // Tab titles in order: images, video, documents.
        assertEquals(listOf("图片", "视频", "文件"), (0..2).map { activity.binding.tablayout.getTabAt(it)!!.text.toString() })

        // Indexed by tab, so the documents pair comes last even though the .txt files were seeded
        // before the videos.
        val expected = listOf(setOf("a/p1.jpg", "b/p2.jpg"), setOf("v1.mp4", "v2.mp4"), setOf("t1.txt", "d/t2.txt"))
        for (i in 0..2) {
            val fragment = tab(activity, i)
            val shown = groups(fragment)
            assertEquals(1, shown.size)
            assertEquals(expected[i], shown[0].map { File(it.path).relativeTo(root).path }.toSet())
            val row = fragment.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("2 个文件", row.findViewById<TextView>(R.id.num).text.toString())

            val inner = row.findViewById<RecyclerView>(R.id.rv)
            // The image and video tabs lay a group's files out in a grid; the documents tab does
            // not.
            assertEquals(i < 2, inner.layoutManager is GridLayoutManager)
            // The file at inner position 0 is the one ticked below; the other is expected to
            // survive.
            val (ticked, kept) = shown[0].map { it.path }
            inner.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.check).performClick()
            ShadowLooper.idleMainLooper()
            // The delete button shows the total size of the ticked files. For tab 0, "picture one"
            // is 11 bytes, so the label ends in 11B.
            assertEquals("删除 ${File(ticked).length()}B", fragment.binding.oneKeyClear.text.toString())

            fragment.binding.oneKeyClear.performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(File(ticked).exists())
            // The group stays on screen after the delete, now holding only the kept file, and its
            // count falls from 2 to 1.
            assertEquals(listOf(kept), groups(fragment)[0].map { it.path })
            assertTrue(File(kept).exists())
            val rowAfter = fragment.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("1 个文件", rowAfter.findViewById<TextView>(R.id.num).text.toString())
        }
    }

    /**
     * Builds a fresh view model, runs the one scan that start calls on it, and waits for the
     * result. Each group is reduced to sorted relative paths, so tests compare names, not File
     * objects.
     */
    private fun scan(start: RepetitionViewModel.() -> Unit): Map<String, List<String>> {
        val vm = RepetitionViewModel()
        vm.start()
        waitFor { vm.mapRepetitionLiveData.value != null }
        return vm.mapRepetitionLiveData.value!!.mapValues { (_, files) ->
            files.map { File(it.path).relativeTo(root).path }.sorted()
        }
    }

    @Test
    fun groupsByContentNotNameWithExtensionsAsTheScanMatchesThem() {
        // An empty folder yields an empty map, not null, so the wait above still ends.
        assertEquals(emptyMap<String, List<String>>(), scan { repetitionImg() })

        // Only the "three" files can pair up; the two same.jpg files differ in content.
        put("x/same.jpg", "one")
        put("y/same.jpg", "two")
        put("a.jpg", "three")
        put("b.png", "three")
        put("c/c.jpeg", "three")
        put("D.JPG", "three")
        put(".hidden/e.jpg", "three")
        put("f.txt", "three")
        val images = scan { repetitionImg() }
        // Only a.jpg, b.png and c/c.jpeg are grouped. D.JPG, .hidden/e.jpg and f.txt share their
        // content but are left out.
        assertEquals(listOf(listOf("a.jpg", "b.png", "c/c.jpeg")), images.values.toList())

        put("v1.mp4", "three")
        put("V2.MP4", "three")
        // V2.MP4 is not matched, so v1.mp4 is alone, and a single file forms no group.
        assertEquals(emptyMap<String, List<String>>(), scan { repetitionVideo() })

        put("g.pdf", "three")
        put("h.docx", "three")
        put("i.doc", "four")
        val docs = scan { repetitionFile() }
        // h.docx shares the content but is not grouped, and i.doc differs in content, leaving only
        // f.txt and g.pdf.
        assertEquals(listOf(listOf("f.txt", "g.pdf")), docs.values.toList())
    }

    /** Ticks the first two files of the first group and taps delete. */
    private fun deleteFirstTwo(fragment: RepetitionListFragment) {
        // Ticks inner positions 0 and 1 of the first group, idling after each click so the tick is
        // applied before the next.
        for (i in 0..1) {
            val inner = fragment.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv)
            inner.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.check).performClick()
            ShadowLooper.idleMainLooper()
        }
        fragment.binding.oneKeyClear.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun deletingEveryCopyDropsTheGroupAndKeepsTheOthers() {
        // Two image groups (x and y) plus three copies of one text file for the documents tab.
        put("a.jpg", "x")
        put("b.jpg", "x")
        put("c.jpg", "y")
        put("d.jpg", "y")
        put("t1.txt", "z")
        put("t2.txt", "z")
        put("t3.txt", "z")
        // Started directly rather than from the tile; the tab helper works the same either way.
        val activity = Robolectric.buildActivity(RepetitionActivity::class.java).setup().get()
        val fragment = tab(activity, 0)
        // Two image groups are expected. Both files of the first are deleted and the second is
        // untouched.
        val (gone, kept) = groups(fragment).map { group -> group.map { it.path } }
        deleteFirstTwo(fragment)
        assertTrue(gone.none { File(it).exists() })
        assertEquals(listOf(kept), groups(fragment).map { group -> group.map { it.path } })
        // Ticking every copy removes the whole group, so a single outer row remains.
        assertEquals(1, fragment.binding.rv.childCount)

        // The last of three document copies still shows as a document row, with its name.
        val docs = tab(activity, 2)
        // The third copy is remembered before the first two are deleted, because it moves to inner
        // position 0 afterwards.
        val last = File(groups(docs)[0][2].path)
        deleteFirstTwo(docs)
        val inner = docs.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv)
        val row = inner.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(last.name, row.findViewById<TextView>(R.id.name).text.toString())
    }
}
