/*
 * Robolectric tests that tap the app's tools on the main screen and check what they leave behind:
 * which fake processes still run, which cache files are gone, how many notifications remain, which
 * activity was started, and the counts shown in a dialog or toast. StoppingActivityManager is
 * installed as the ActivityManager shadow, so a stop request really removes processes from the
 * list that run() sets and running() reads. Each test starts from setUp, which resets state and
 * opens a fresh MainActivity, and dialog results are read by polling the screen text.
 */
package hot.posthaste.rushingclean.tools

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.clickText
import hot.posthaste.rushingclean.homeTool
import hot.posthaste.rushingclean.openDialog
import hot.posthaste.rushingclean.openMain
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.screen
import hot.posthaste.rushingclean.utilTile
import hot.posthaste.rushingclean.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Stops a package as the system does: its processes leave the running list. */
@Implements(ActivityManager::class)
class StoppingActivityManager : ShadowActivityManager() {
    @Implementation
    override fun killBackgroundProcesses(packageName: String) {
        // Keeps each process whose package list lacks the stopped package, and orEmpty turns a
        // missing list into an empty one. Stopping com.example.music removes both
        // com.example.music and com.example.music:player, because run() gives each process the
        // part of its name before ':' as its only package.
        setProcesses(runningAppProcesses.orEmpty().filter { packageName !in it.pkgList })
    }
}

/** Speed-up, CPU cooling, junk clean, notification clean and battery saver, from their tiles. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StoppingActivityManager::class])
class ToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private val activityManager get() = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    /**
     * The shared Android/data folder under external storage, where the junk tests plant other
     * apps' cache files.
     */
    private val dataDir get() = File(Environment.getExternalStorageDirectory(), "Android/data")

    @Before
    fun setUp() {
        // State is reset before the activity is created, so the new MainActivity starts from the
        // reset state.
        resetAppState()
        main = openMain()
    }

    /** Processes named "package" or "package:name", one per argument. */
    private fun run(vararg processes: String) = shadowOf(activityManager).setProcesses(
        processes.mapIndexed { i, p -> RunningAppProcessInfo(p, 100 + i, arrayOf(p.substringBefore(':'))) })

    /**
     * Process names in list order; the shadow's filter keeps that order, so a whole list can be
     * compared.
     */
    private fun running() = activityManager.runningAppProcesses.orEmpty().map { it.processName }

    /** What the open dialog shows once it contains text (the junk dialog works on a thread). */
    private fun dialogShowing(text: String): String {
        var shown = ""
        // The text after the "[dialog]" marker, or "" when no marker is on screen, polled until it
        // contains the wanted text.
        waitFor({ shown }) { shown = screen(main).substringAfter("[dialog]", ""); shown.contains(text) }
        return shown
    }

    private fun closeDialog() {
        openDialog()!!.window!!.decorView.clickText("关闭")
        ShadowLooper.idleMainLooper()
        assertNull(openDialog())
    }

    @Test
    fun oneKeySpeedUpStopsTheOtherApps() {
        // Four processes, three of them from two other packages: chat and music count once each,
        // giving 2, and both music processes go.
        run(app.packageName, "com.example.chat", "com.example.music:player", "com.example.music")
        main.homeTool(3)
        assertTrue(dialogShowing("").contains("已停止2个后台应用"))
        assertEquals(listOf(app.packageName), running())
    }

    @Test
    fun cpuCoolingShowsBatteryTemperatureAndStopsApps() {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 385 must show as 38.5°C. The
        // broadcast is sticky, so it is already there when the tile is tapped.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 385))
        run(app.packageName, "com.example.chat")
        main.utilTile(1)
        val shown = dialogShowing("")
        assertTrue(shown, shown.contains("电池温度：38.5°C"))
        assertTrue(shown, shown.contains("已停止1个后台应用"))
        assertEquals(listOf(app.packageName), running())
    }

    @Test
    fun junkCleanDeletesCacheFilesAndShowsFreedSize() {
        val chatCache = File(dataDir, "com.example.chat/cache")
        File(chatCache, "img").mkdirs()
        File(chatCache, "img/a.tmp").writeBytes(ByteArray(1024))
        File(app.cacheDir, "b.tmp").writeBytes(ByteArray(512))
        main.homeTool(2)
        // 1024 B in the chat cache plus 512 B in the app cache is 1536 B, which is 1.50KB at 1024
        // bytes per KB.
        assertTrue(dialogShowing("已清理").contains("已清理1.50KB"))
        assertFalse(File(chatCache, "img").exists())
        assertEquals(0, app.cacheDir.list()!!.size)
        // Only the contents go: the img subfolder is deleted while the cache folder itself stays.
        assertTrue(chatCache.isDirectory)
    }

    @Test
    fun notificationCleanLeavesNoNotification() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = Notification.Builder(app, "clean").setContentTitle("x").setSmallIcon(R.mipmap.ic_launcher).build()
        notifications.notify(1, notification)
        // The same notification under two ids makes two active entries, hence the toast's count of
        // 2.
        notifications.notify(2, notification)
        main.utilTile(3)
        assertEquals(0, notifications.activeNotifications.size)
        assertEquals("已清理2条通知", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun batteryTilesOpenBatteryUsage() {
        main.utilTile(5)
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).nextStartedActivity.action)
        main.homeTool(7)
        // nextStartedActivity takes the intent off the queue, so this checks the second tap's
        // start and not the first one again.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun ownAppIsNeverStopped() {
        // Both processes carry the app's own package, so nothing is stopped and the count is 0.
        run(app.packageName, "${app.packageName}:remote")
        main.homeTool(6)
        assertTrue(dialogShowing("").contains("已停止0个后台应用"))
        assertEquals(listOf(app.packageName, "${app.packageName}:remote"), running())
        closeDialog()
        // No processes at all: the system returns no list.
        run()
        main.utilTile(2)
        assertTrue(dialogShowing("").contains("已停止0个后台应用"))
    }

    @Test
    fun junkCleanSkipsMissingFoldersAndKeepsOtherFiles() {
        main.utilTile(4)
        assertTrue(dialogShowing("已清理").contains("已清理0B"))
        closeDialog()

        val keep = File(dataDir, "com.example.chat/files/keep.txt")
        keep.parentFile!!.mkdirs()
        keep.writeText("saved")
        File(dataDir, "com.example.music/cache").mkdirs()
        File(dataDir, "com.example.music/cache/x.tmp").writeBytes(ByteArray(100))
        main.utilTile(4)
        // Only the 100-byte cache file counts; keep.txt sits in a files folder and must survive.
        assertTrue(dialogShowing("已清理").contains("已清理100B"))
        assertTrue(keep.exists())
    }
}
