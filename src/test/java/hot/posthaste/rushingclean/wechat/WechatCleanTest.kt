/*
 * Robolectric tests for the WeChat cleaning screen and its view model. Each test empties the
 * external path and plants files of chosen sizes in the folders named by CommonPath, so the sizes
 * shown on screen can be checked against known byte counts. openWechat waits for the scan to
 * finish, and clean drives the one-key clean through its delayed dialog. The category test hands
 * the intent the screen starts to a ListsActivity built by hand, then resumes the WeChat screen to
 * see its figure refreshed. The scan test calls WechatViewModel directly to check which files fall
 * into each ClearType.
 */
package hot.posthaste.rushingclean.wechat

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.activity.home.wechat.WechatClearActivity
import hot.posthaste.rushingclean.activity.home.wechat.WechatClearAnimDialog
import hot.posthaste.rushingclean.activity.home.wechat.WechatViewModel
import hot.posthaste.rushingclean.activity.list.ListsActivity
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.data.ClearType
import hot.posthaste.rushingclean.data.FileBean
import hot.posthaste.rushingclean.extension.transformUnit
import hot.posthaste.rushingclean.HOME
import hot.posthaste.rushingclean.UTIL
import hot.posthaste.rushingclean.file
import hot.posthaste.rushingclean.openDialog
import hot.posthaste.rushingclean.openStarted
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.screen
import hot.posthaste.rushingclean.tapTool
import hot.posthaste.rushingclean.texts
import hot.posthaste.rushingclean.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** WeChat cleaning (home tool 0, util tile 6): scan, one-key clean, category lists, deleting. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class WechatCleanTest {
    /**
     * A folder named by 32 hex characters under the WeChat data path; the scan test expects files
     * under such a name to count and those under "short" not to.
     */
    private val account = "${CommonPath.wx_android_data_path}0123456789abcdef0123456789abcdef"

    @Before
    fun setUp() {
        resetAppState()
        ListsActivity.isDel.value = false // a companion's LiveData outlives the test before
        // Wiping and recreating the external path means each scan sees only the files this test
        // planted.
        File(CommonPath.external_path).deleteRecursively()
        File(CommonPath.external_path).mkdirs()
    }

    /**
     * Registers a package named CommonPath.wx_package_name; without it both entry points only
     * toast, as the test without WeChat checks.
     */
    private fun installWechat() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = CommonPath.wx_package_name })

    /** Opens the screen from [tool] and waits until the scan dialog has closed. */
    private fun openWechat(page: Int, tool: Int): ActivityController<WechatClearActivity> {
        val controller = openStarted(WechatClearActivity::class.java, shadowOf(tapTool(page, tool)).nextStartedActivity)
        // Five adapter rows and no open dialog are taken as the end of the scan.
        waitFor { controller.get().mainAdapter.itemCount == 5 && openDialog() == null }
        return controller
    }

    /** Taps one-key clean, lets its dialog run, and waits for the deletion when one is expected. */
    private fun clean(activity: WechatClearActivity, deletes: Boolean = true) {
        // Cleared first so the wait below needs a value set by this clean, not one left by an
        // earlier one.
        activity.vm.oneKeyClear.value = null
        activity.binding.oneKeyClear.performClick()
        // Advancing the main looper by CLEAR_DELAY_MS runs the dialog's delayed step, after which
        // the dialog must be closed.
        ShadowLooper.idleMainLooper(WechatClearAnimDialog.CLEAR_DELAY_MS, TimeUnit.MILLISECONDS)
        assertNull(openDialog())
        if (deletes) waitFor { activity.vm.oneKeyClear.value != null }
    }

    @Test
    fun scanCleanOpenCategoryAndDeleteTwoFiles() {
        installWechat()
        // Junk is 1000 + 500 = 1500 B, shown as 1.46KB, and the 2000 B cache shows as 1.95KB.
        val junk = listOf(file("${CommonPath.laj1}/a.log", 1000), file("${CommonPath.laj7}/day/b.xlog", 500))
        val cache = file("${CommonPath.wx_android_data_cache}/c.tmp", 2000)
        // 3000 B of video shows as 2.93KB, and the three images add up to 700B.
        file("$account/video/v.mp4", 3000)
        val images = listOf(100L, 200L, 400L).map { file("$account/image2/ab/$it.jpg", it) }
        file("$account/voice2/a.amr", 50)
        file("${CommonPath.wx_download_wx}/d.pdf", 60)
        file("$account/emoji/e.gif", 70)

        val controller = openWechat(HOME, 0)
        val wx = controller.get()
        val shown = screen(wx)
        // Junk and cache together are 3500 B, or 3.42 KB; the video, images and other files are
        // not part of this total.
        assertTrue(shown, shown.contains("3.42\nKB"))
        assertEquals("1.46KB", wx.binding.lajiTv.text.toString())
        assertEquals("1.95KB", wx.binding.huanchongTv.text.toString())
        for (row in listOf("聊天小视频\n2.93KB", "聊天图片\n700B", "聊天语音\n50B", "文件\n60B", "微信表情包\n70B")) {
            assertTrue(shown, shown.contains(row))
        }

        clean(wx)
        (junk + cache).forEach { assertFalse(it.path, it.exists()) }
        // Cleaning empties the junk folders without removing them and leaves the images alone.
        assertTrue(File(CommonPath.laj1).isDirectory && images.all { it.exists() })
        assertEquals(listOf("0B", "0B", "0B"), listOf(wx.binding.lajiTv, wx.binding.huanchongTv, wx.binding.topCleanSize).map { it.text.toString() })

        // Row 1 is the image category, as the list's title then shows.
        wx.binding.rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val listIntent = shadowOf(wx).nextStartedActivity
        assertEquals(ListsActivity::class.java.name, listIntent.component!!.className)
        // The WeChat screen is paused and stopped as if the list covered it, and it is restarted
        // afterwards so its refreshed figure can be checked.
        controller.pause().stop()
        val lists = Robolectric.buildActivity(ListsActivity::class.java, listIntent).setup().get()
        ShadowLooper.idleMainLooper()
        val rv = lists.binding.rv
        assertEquals("聊天图片", lists.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(3, rv.adapter!!.itemCount)
        // Paths are taken before ticking, so the check after deletion knows exactly which two
        // files went.
        val ticked = (rv.adapter as CommonAdapter<*>).list.take(2).map { (it as FileBean).path }
        (0..1).forEach { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.check).performClick() }
        lists.binding.delete.performClick()
        ShadowLooper.idleMainLooper()
        ticked.forEach { assertFalse(it, File(it).exists()) }
        assertEquals(1, rv.adapter!!.itemCount)
        lists.finish()

        controller.restart().start().resume()
        // Which image survives depends on the list order, so its size is read from disk; the wait
        // ends once the restarted screen shows it.
        val left = images.single { it.exists() }.length().transformUnit()
        waitFor { texts(wx.binding.rv).contains(left) }
        assertTrue(screen(wx).contains("聊天图片\n$left"))
    }

    @Test
    fun withoutWechatToastAndNothingOpens() {
        // WeChat is not installed here, so both entry points must toast and start nothing.
        for ((page, tool) in listOf(HOME to 0, UTIL to 6)) {
            val main = tapTool(page, tool)
            assertEquals("您的手机没有安装微信", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(main).nextStartedActivity)
        }
    }

    @Test
    fun scanTakesOnlyWechatFoldersAndMissingFoldersGiveEmptyLists() {
        // The view model alone, without an activity, so each category's scan result can be read
        // directly.
        val vm = WechatViewModel()
        fun scan(): Map<ClearType, List<FileBean>> {
            val data = mapOf(
                ClearType.CACHE to vm.wx_cache, ClearType.DUSTBIN to vm.wx_dustbin, ClearType.VIDEO to vm.wx_video,
                ClearType.IMAGE to vm.wx_image, ClearType.AUDIO to vm.wx_audio, ClearType.FILE to vm.wx_file,
                ClearType.EMOJI to vm.wx_emoji
            )
            // Reset to null so the wait needs a fresh result for every type.
            data.values.forEach { it.value = null }
            data.keys.forEach { vm.getPathAndSize(it) }
            waitFor { data.values.all { it.value != null } }
            return data.mapValues { it.value.value!! }
        }
        // With the external path empty, every list is empty rather than missing.
        assertTrue(scan().values.all { it.isEmpty() })

        val other = "${CommonPath.wx_android_data_path}fedcba9876543210fedcba9876543210"
        listOf(CommonPath.laj2, CommonPath.laj3, CommonPath.laj4, CommonPath.laj5, CommonPath.laj6)
            .forEach { file("$it/j", 1) }
        file("${CommonPath.wx_android_data_cache}/c", 2)
        // 1_600_000_000_000 ms must come back as a modifiedDate of 1_600_000_000, in seconds.
        file("$account/image2/a.jpg", 3).setLastModified(1_600_000_000_000)
        file("$other/image2/b.jpg", 4)
        file("$account/video/v.mp4", 5)
        // A file one folder deeper is still found.
        file("$account/voice2/x/a.amr", 6)
        file("$other/emoji/e.gif", 7)
        file("${CommonPath.wx_android_data_download}/d.doc", 8)
        file("${CommonPath.wx_download_wx}/w.pdf", 9)
        // Not WeChat's: a folder whose name is no account, other folders, the phone's own downloads.
        file("${CommonPath.wx_android_data_path}short/image2/s.jpg", 10)
        file("$account/other/o.dat", 11)
        file("${CommonPath.wx_android_data_path}root.txt", 12)
        file("${CommonPath.external_path}/Download/p.pdf", 13)

        val found = scan()
        // Images and emoji from the second account folder count too, and both the data download
        // folder and the WeChat download folder feed FILE.
        assertEquals(
            mapOf(
                ClearType.CACHE to List(5) { "j" }, ClearType.DUSTBIN to listOf("c"), ClearType.VIDEO to listOf("v.mp4"),
                ClearType.IMAGE to listOf("a.jpg", "b.jpg"), ClearType.AUDIO to listOf("a.amr"),
                ClearType.FILE to listOf("d.doc", "w.pdf"), ClearType.EMOJI to listOf("e.gif")
            ),
            found.mapValues { e -> e.value.map { it.name }.sorted() }
        )
        val image = found.getValue(ClearType.IMAGE).first { it.name == "a.jpg" }
        assertEquals(listOf<Any>("$account/image2/a.jpg", 3L, ClearType.IMAGE, 1_600_000_000L),
            listOf(image.path, image.size, image.type, image.modifiedDate))
    }

    @Test
    fun oneKeyCleanDeletesOnlyTheTickedItems() {
        installWechat()
        // 1000 B of junk, 2000 B of cache and a 300 B image, so each label's value tells which
        // items were cleaned.
        val junk = file("${CommonPath.laj3}/j", 1000)
        val cache = file("${CommonPath.wx_android_data_cache}/c", 2000)
        val image = file("$account/image2/a.jpg", 300)
        val wx = openWechat(UTIL, 6).get()

        wx.binding.topCleanSize.performClick() // unticks both
        clean(wx, deletes = false)
        assertTrue(junk.exists() && cache.exists())

        wx.binding.lajiTv.performClick() // ticks junk alone
        // The button counts only the ticked junk, 1000B, which stays in bytes.
        assertEquals("一键清理1000B", wx.binding.oneKeyClear.text.toString())
        clean(wx)
        assertFalse(junk.exists())
        assertTrue(cache.exists() && image.exists())
        // The unticked 2000 B cache is what remains, shown as 1.95KB.
        assertEquals("1.95KB", wx.binding.topCleanSize.text.toString())
    }
}
