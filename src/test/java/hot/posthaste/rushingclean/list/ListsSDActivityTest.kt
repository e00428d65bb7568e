/*
 * Tests ListsSDActivity's per-tool file lists against a fake media store. TestMediaProvider is
 * registered under MediaStore.AUTHORITY and answers queries from its rows list. What the activity
 * shows therefore comes only from the files setUp makes, each a real file on disk of a given size
 * plus a matching row. Each test opens a list from a tools tile or a home tool through tapTool and
 * openStarted. It then waits on the adapter's count, because the query result arrives later
 * through the main looper. A delete is checked both on disk and in the provider's rows.
 */
package hot.posthaste.rushingclean.list

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import hot.posthaste.rushingclean.HOME
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.UTIL
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.activity.list.ListsSDActivity
import hot.posthaste.rushingclean.data.FileBean
import hot.posthaste.rushingclean.file
import hot.posthaste.rushingclean.openStarted
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.tapTool
import hot.posthaste.rushingclean.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The device's media store for the test: one row per file the test made. */
class TestMediaProvider : ContentProvider() {
    /**
     * One media entry; a null mime marks a folder row, and width and height stay 0 where they do
     * not apply.
     */
    class Row(val path: String, val mime: String?, val width: Int = 0, val height: Int = 0)

    /**
     * Tests add and remove rows directly, and delete() removes from this same list.
     */
    val rows = mutableListOf<Row>()

    override fun onCreate() = true

    /** images/media and video/media hold their own kind; file holds every row, folders too. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // The second path segment names the table, e.g. external/images/media gives images and
        // external/file gives file.
        val kind = uri.pathSegments[1]
        // Columns are fixed in this order to match addRow below; the projection, selection and
        // sort order asked for are ignored.
        val columns = arrayOf(MediaColumns._ID, MediaColumns.DATA, MediaColumns.SIZE, MediaColumns.DATE_MODIFIED,
            MediaColumns.MIME_TYPE, MediaColumns.WIDTH, MediaColumns.HEIGHT, MediaColumns.DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        // The file table returns every row, the folder too; images and video return only rows
        // whose MIME starts with image/ or video/, so the folder's null MIME never matches them.
        rows.filter { kind == "file" || it.mime?.startsWith(if (kind == "images") "image/" else "video/") == true }
            .forEachIndexed { id, row ->
                val f = File(row.path)
                // The id is the row's index in this filtered result; size and date are read from
                // the file on disk, the date in seconds.
                cursor.addRow(arrayOf<Any?>(id, row.path, f.length(), f.lastModified() / 1000, row.mime, row.width, row.height, f.name))
            }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        // The activity must delete by path with exactly this selection; any other form fails the
        // test.
        assertEquals("${MediaColumns.DATA} = ?", selection)
        // Returns 1 when a row with that path was removed, else 0.
        return if (rows.removeAll { it.path == args!![0] }) 1 else 0
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Media lists (util tiles 7, 8, 9, 10, 12; home tools 1, 4, 8): ListsSDActivity per ClearType. */
@RunWith(RobolectricTestRunner::class)
class ListsSDActivityTest {
    private lateinit var media: TestMediaProvider
    private val root = Environment.getExternalStorageDirectory().path

    @Before
    fun setUp() {
        resetAppState()
        // Registered under the media store authority, so the activity's MediaStore queries reach
        // this provider.
        media = Robolectric.buildContentProvider(TestMediaProvider::class.java).create(MediaStore.AUTHORITY).get()
        // Under Robolectric the public Download folder is not under the storage root, as it is on a device.
        val download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        // Relative paths go under the storage root and absolute ones are used as given; each call
        // makes a real file of size bytes and a matching row.
        fun add(path: String, mime: String?, size: Long, w: Int = 0, h: Int = 0) {
            val full = if (path.startsWith("/")) path else "$root/$path"
            file(full, size)
            media.rows += TestMediaProvider.Row(full, mime, w, h)
        }
        add("DCIM/a.jpg", "image/jpeg", 3000, 1080, 1920)
        add("DCIM/b.png", "image/png", 2000, 800, 600)
        add("DCIM/small.jpg", "image/jpeg", 1000, 320, 240)
        add("Movies/clip.mp4", "video/mp4", 5000, 1280, 720)
        add("Documents/report.pdf", "application/pdf", 400)
        add("Documents/notes.txt", "text/plain", 300)
        // One byte above BIG_FILE_SIZE and exactly at it: only big.zip is expected in the big-file
        // list (UTIL 10).
        add("Backup/big.zip", "application/zip", ListsSDActivity.BIG_FILE_SIZE + 1)
        add("Backup/almost.zip", "application/zip", ListsSDActivity.BIG_FILE_SIZE)
        // other.apk sits in a folder whose path only starts with the Download path, yet HOME 8
        // must list setup.apk alone.
        add("$download/setup.apk", "application/vnd.android.package-archive", 700)
        add("${download}2/other.apk", "application/vnd.android.package-archive", 700)
        File("$download/sub").mkdirs()
        // A folder row with no MIME inside Download; it comes back from file queries but must not
        // appear in any list.
        media.rows += TestMediaProvider.Row("$download/sub", null)
    }

    /** Opens the list from the tool and waits until it shows [count] files. */
    private fun open(page: Int, tool: Int, count: Int): ListsSDActivity {
        // tapTool opens MainActivity and taps the tool; the intent it started must be for
        // ListsSDActivity, which is then built with that intent.
        val list = openStarted(ListsSDActivity::class.java, shadowOf(tapTool(page, tool)).nextStartedActivity).get()
        // On timeout the message names the page, the tool and the files shown so far.
        waitFor({ "$page/$tool " + names(list) }) { list.binding.rv.adapter!!.itemCount == count }
        // A count of 0 already holds before the query has run, so this pause gives a late result
        // the chance to show up in the checks that follow.
        if (count == 0) Thread.sleep(300) // the query thread has had its time
        ShadowLooper.idleMainLooper()
        return list
    }

    /**
     * Names are sorted so that the checks do not depend on the order in which the activity lists
     * files.
     */
    @Suppress("UNCHECKED_CAST")
    private fun names(list: ListsSDActivity) =
        (list.binding.rv.adapter as CommonAdapter<FileBean>).list.map { File(it.path).name }.sorted()

    @Test
    fun picturesFromHomeToolTickTwoAndDelete() {
        // Home tool 1 is the picture list, with the three image rows.
        val list = open(HOME, 1, 3)
        assertEquals("图片清理", list.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("a.jpg", "b.png", "small.jpg"), names(list))
        val rv = list.binding.rv
        // The first two rows' paths are read before deleting, for the checks that follow.
        val paths = (rv.adapter as CommonAdapter<*>).list.take(2).map { (it as FileBean).path }
        (0..1).forEach { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.check).performClick() }
        // Rows 0 and 1 have been ticked through their check views; delete acts on just those.
        list.binding.delete.performClick()
        ShadowLooper.idleMainLooper()
        // Both files are gone from disk, one picture remains, and the provider dropped both rows:
        // 11 rows less 2 leaves 9.
        paths.forEach { assertFalse(it, File(it).exists()) }
        assertEquals(1, rv.adapter!!.itemCount)
        assertFalse(media.rows.any { it.path in paths })
        assertEquals(9, media.rows.size)
    }

    @Test
    fun eachToolListsExactlyItsFiles() {
        // grid tells whether the list must use a GridLayoutManager.
        class Case(val page: Int, val tool: Int, val grid: Boolean, val files: List<String>)
        // UTIL 9 takes the pdf and the txt but no zip or apk, UTIL 12 takes only small.jpg of the
        // three images, and HOME 8 takes only the apk in Download.
        val cases = listOf(
            Case(UTIL, 7, true, listOf("a.jpg", "b.png", "small.jpg")),
            Case(UTIL, 8, true, listOf("clip.mp4")),
            Case(UTIL, 9, false, listOf("notes.txt", "report.pdf")),
            Case(UTIL, 10, false, listOf("big.zip")),
            Case(UTIL, 12, true, listOf("small.jpg")),
            Case(HOME, 4, true, listOf("clip.mp4")),
            Case(HOME, 8, false, listOf("setup.apk"))
        )
        // Each case opens a fresh MainActivity and list, and compares its sorted names with the
        // case's list.
        for (case in cases) {
            val list = open(case.page, case.tool, case.files.size)
            assertEquals("${case.page}/${case.tool}", case.files, names(list))
            assertEquals(case.grid, list.binding.rv.layoutManager is GridLayoutManager)
        }
        // With the video row gone, UTIL 8 must open empty, which exercises the zero-count wait in
        // open.
        media.rows.removeAll { it.mime == "video/mp4" }
        assertEquals(emptyList<String>(), names(open(UTIL, 8, 0)))
    }
}
