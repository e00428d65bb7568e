/*
 * Checks three app lists shown by CommonFileActivity, each opened from its tile on MainActivity.
 * setUp registers four packages with the shadow package manager: two launchable user apps, a
 * system app and one with no launcher activity. Each gets an apk file whose modification time is
 * set to installed. Each test taps a tile, builds the activity from the intent it started and
 * waits for vm.applist. It then reads each row's texts, with installTime as the expected date
 * text. Removal broadcasts are sent through the application to reach the activity's
 * UnInstallReceiver.
 */
package hot.posthaste.rushingclean.tools

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.widget.ImageView
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.util.reset.CommonFileActivity
import hot.posthaste.rushingclean.homeTool
import hot.posthaste.rushingclean.openMain
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.row
import hot.posthaste.rushingclean.texts
import hot.posthaste.rushingclean.utilTile
import hot.posthaste.rushingclean.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.text.SimpleDateFormat

/** The uninstall, reset and installation-package lists (CommonFileActivity), from their tiles. */
@RunWith(RobolectricTestRunner::class)
class AppListsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    /**
     * A fixed time, so the date text expected in each row is known in advance.
     */
    private val installed = 1_600_000_000_000L
    /**
     * Uses the default time zone and locale, the same ones the rows are formatted in under the
     * test runner.
     */
    private val installTime get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(installed)

    @Before
    fun setUp() {
        resetAppState()
        main = openMain()
        install("com.example.chat", "Chat")
        install("com.example.music", "Music")
        install("com.android.phone", "Phone", system = true)
        install("com.example.service", "Service", launchable = false)
    }

    private fun install(pkg: String, label: String, launchable: Boolean = true, system: Boolean = false) {
        // This file's modification time is the only place the test sets the install time shown in
        // the rows.
        val apk = File(app.filesDir, "$pkg.apk").apply { writeText("apk"); setLastModified(installed) }
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                sourceDir = apk.path
                // Phone is flagged as a system app and is left out of the uninstall and reset
                // lists.
                if (system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        })
        // Only packages with a launcher activity appear in these lists; Service gets none and
        // stays out.
        if (launchable) {
            val activity = ComponentName(pkg, "$pkg.Main")
            packages.addActivityIfNotPresent(activity)
            packages.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /** Opens the list the tap started and waits for its rows. */
    private fun openedList(): CommonFileActivity {
        val list = Robolectric.buildActivity(CommonFileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The rows are read only once vm.applist has a value.
        waitFor { list.vm.applist.value != null }
        return list
    }

    /** The texts of each row, in list order. */
    private fun rows(list: CommonFileActivity) = list.binding.rv.let { rv -> (0 until rv.adapter!!.itemCount).map { texts(rv.row(it)) } }

    private fun removed(pkg: String, replacing: Boolean = false) {
        // The package name goes in a package: URI, and EXTRA_REPLACING tells a removal apart from
        // an update. Idling delivers the broadcast.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")).putExtra(Intent.EXTRA_REPLACING, replacing))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun uninstallListShowsLaunchableUserAppsAndUninstalls() {
        main.homeTool(5)
        val list = openedList()
        assertEquals("软件卸载", list.binding.title.text)
        // Only Chat and Music appear: Phone is a system app, Service has no launcher, and this
        // test app is left out although it is launchable.
        assertEquals(listOf(listOf("Chat", "com.example.chat", installTime, "卸载"),
            listOf("Music", "com.example.music", installTime, "卸载")), rows(list))

        list.binding.rv.row(0).performClick()
        // The uninstall intent is read from the application, not from the list activity.
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals(Uri.parse("package:com.example.chat"), uninstall.data)

        removed("com.example.chat")
        // The removal broadcast drops Chat's row while the list stays open.
        assertEquals(listOf("Music"), rows(list).map { it[0] })
    }

    @Test
    fun resetListOpensAppDetails() {
        main.utilTile(13)
        val list = openedList()
        assertEquals("软件重置", list.binding.title.text)
        assertEquals(listOf(listOf("Chat", "com.example.chat", installTime, "重置"),
            listOf("Music", "com.example.music", installTime, "重置")), rows(list))

        list.binding.rv.row(1).performClick()
        // Reset opens the app's details settings page for the tapped package.
        val details = shadowOf(list).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.parse("package:com.example.music"), details.data)
    }

    @Test
    fun apkListShowsPackagesInNestedFolders() {
        val root = Environment.getExternalStorageDirectory()
        val game = File(root, "Download/games/game.apk")
        game.parentFile!!.mkdirs()
        // game.apk: a manifest-only package com.example.game labelled "Game", packed by aapt.
        javaClass.getResourceAsStream("game.apk")!!.use { game.writeBytes(it.readBytes()) }
        game.setLastModified(installed)
        // An .apk that is no archive is still listed, by its file name.
        val broken = File(root, "a/b/c/old.apk")
        broken.parentFile!!.mkdirs()
        broken.writeText("not an archive")
        broken.setLastModified(installed)
        // notes.txt checks that only .apk files are listed.
        File(root, "a/notes.txt").writeText("x")

        main.homeTool(9)
        val list = openedList()
        assertEquals("无用安装包", list.binding.title.text)
        // Sorted because the two rows can come in either order. The parsed package shows three
        // texts, and the unreadable one only its file name and time.
        assertEquals(listOf(listOf("Game", "com.example.game", installTime), listOf("old.apk", installTime)),
            rows(list).sortedBy { it[0] })
        // Found by label because row order is not fixed.
        val gameRow = (0..1).map { list.binding.rv.row(it) }.first { texts(it)[0] == "Game" }
        assertNotNull(gameRow.findViewById<ImageView>(R.id.icon).drawable)
    }

    @Test
    fun updatedAppKeepsItsRow() {
        // Makes sure this app is launchable, so its absence from the list is not explained by a
        // missing launcher.
        assertNotNull("own app is launchable", app.packageManager.getLaunchIntentForPackage(app.packageName))
        main.homeTool(5)
        val list = openedList()
        // A removal marked as replacing and one for a package that is not listed both leave the
        // rows unchanged.
        removed("com.example.chat", replacing = true)
        removed("com.example.unknown")
        assertEquals(listOf("Chat", "Music"), rows(list).map { it[0] })
    }

    @Test
    fun closedListNoLongerListensForRemovals() {
        main.homeTool(5)
        val list = Robolectric.buildActivity(CommonFileActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitFor { list.get().vm.applist.value != null }
        // After the full teardown no UnInstallReceiver may remain registered on the application.
        list.pause().stop().destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is CommonFileActivity.UnInstallReceiver })
    }

    @Test
    fun apkSearchGoesByFileNotFolderName() {
        val root = Environment.getExternalStorageDirectory()
        // A folder named backup.apk must not be listed itself. SHOP.APK inside it must be, despite
        // its upper-case extension, and an empty folder adds nothing.
        File(root, "backup.apk/old").mkdirs()
        File(root, "backup.apk/old/SHOP.APK").writeText("not an archive")
        File(root, "empty").mkdirs()
        main.homeTool(9)
        assertEquals(listOf("SHOP.APK"), rows(openedList()).map { it[0] })
    }
}
