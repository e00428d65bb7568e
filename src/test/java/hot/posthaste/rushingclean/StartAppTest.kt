/*
 * Drives app start-up and the main screen under Robolectric. Each test begins from cleared
 * preferences and a dropped database instance through resetAppState. StartAppTest builds
 * SplashActivity and answers the consent dialog and the lock prompt through the shared helpers
 * openDialog, clickText and texts. It idles the main looper after each tap so that posted work
 * runs before the next check. MainScreenTest moves MainActivity's pager with the bottom
 * navigation, reads the resumed fragment's list, and checks the size-formatting extensions against
 * fixed byte counts.
 */
package hot.posthaste.rushingclean

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.splash.SplashActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import hot.posthaste.rushingclean.extension.transformToSize
import hot.posthaste.rushingclean.extension.transformToUnit
import hot.posthaste.rushingclean.extension.transformUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app as it starts: consent, the one-time lock prompt, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    /**
     * Runs before every test here, so preferences and the database left by an earlier test do not
     * carry into the next one.
     */
    @Before
    fun setUp() = resetAppState()

    /**
     * setup() runs create, start and resume, so a dialog shown in any of them is already open when
     * this returns.
     */
    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstStartAsksConsentThenLockPromptThenMain() {
        val splash = startSplash()
        val shown = screen(splash)
        println(shown)
        // The failure message is the whole screen, with the dialog's texts listed after the
        // activity's.
        assertTrue(shown, shown.contains("同意"))
        openDialog()!!.window!!.decorView.clickText("同意")
        // Idling after the tap lets the splash post its next step, the lock prompt, before
        // openDialog looks for it.
        ShadowLooper.idleMainLooper()

        println(screen(splash))
        // openDialog returns the latest dialog only while it is showing, so this is the lock
        // prompt and not the dismissed consent dialog.
        val prompt = openDialog() as AlertDialog
        assertTrue(texts(prompt.window!!.decorView).contains("要不要加个应用锁"))
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Declining the lock goes straight to MainActivity and finishes the splash;
        // nextStartedActivity pops the intent, so it is read once and reused below.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        println(screen(Robolectric.buildActivity(MainActivity::class.java, next).setup().get()))
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val splash = startSplash()
        // Refusing finishes the splash and starts nothing, which is how the app closes.
        openDialog()!!.window!!.decorView.clickText("不同意")
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterStartSkipsConsentAndPrompt() {
        // Completes a first start, with consent given and the lock declined, so that the second
        // start finds both already answered.
        val first = startSplash()
        openDialog()!!.window!!.decorView.clickText("同意")
        ShadowLooper.idleMainLooper()
        (openDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        // A second splash in the same test, with no reset, shows no dialog and forwards to
        // MainActivity at once.
        val second = startSplash()
        assertNull(openDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }
}

/** MainActivity's three pages, switched by the bottom navigation only. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() = resetAppState()

    @Test
    fun bottomNavigationShowsEachPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val nav = main.findViewById<BottomNavigationView>(R.id.bnv)
        // Swiping is turned off, so pages change only through the bottom navigation.
        assertFalse(pager.isUserInputEnabled)

        // Idles first so the pager's fragment work is done, then takes the one resumed fragment
        // (the visible page) and its R.id.rv list, or null when that page has none.
        fun page(): RecyclerView? {
            ShadowLooper.idleMainLooper()
            val fragment = main.supportFragmentManager.fragments.first { it.isResumed }
            return fragment.view?.findViewById(R.id.rv)
        }
        // The screen opens on page 0, the tools page, with 15 tiles.
        assertEquals(15, page()!!.adapter!!.itemCount)
        assertTrue(texts(main.window.decorView).containsAll(listOf("应用锁", "cpu降温", "重复文件")))

        assertTrue(nav.menu.findItem(R.id.utils).isChecked)

        // Setting selectedItemId goes through the navigation's listener, which moves the pager:
        // utils is 0, home is 1 and setting is 2.
        nav.selectedItemId = R.id.home
        assertEquals(1, pager.currentItem)
        assertTrue(nav.menu.findItem(R.id.home).isChecked)
        assertEquals(10, page()!!.adapter!!.itemCount)
        assertTrue(texts(main.window.decorView).containsAll(listOf("微信专清", "清除微信缓存")))

        nav.selectedItemId = R.id.setting
        assertEquals(2, pager.currentItem)
        // The settings page is built only after the pager's change has run, so idle before reading
        // its texts.
        ShadowLooper.idleMainLooper()
        assertTrue(texts(main.window.decorView).containsAll(listOf("检查更新", "隐私政策")))

        nav.selectedItemId = R.id.utils
        assertEquals(0, pager.currentItem)
        assertTrue(nav.menu.findItem(R.id.utils).isChecked)
    }

    @Test
    fun sizesAreShownWithTheirUnit() {
        // Units step by 1024 with two decimals, and bytes print whole: 1536 / 1024 gives 1.50KB, 1
        // shl 30 is 1.00 GB, and 5 shl 40 bytes, that is 5120 GB, still reports GB.
        assertEquals("512B", 512L.transformUnit())
        assertEquals("1.50KB", 1536L.transformUnit())
        assertEquals("2.00MB", (2L * 1024 * 1024).transformUnit())
        assertEquals("1.00", (1L shl 30).transformToSize())
        assertEquals("GB", (5L shl 40).transformToUnit())
        assertEquals("0B", 0L.transformUnit())
    }
}
