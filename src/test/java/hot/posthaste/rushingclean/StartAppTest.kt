package hot.posthaste.rushingclean

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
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
    @Before
    fun setUp() = resetAppState()

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstStartAsksConsentThenLockPromptThenMain() {
        val splash = startSplash()
        val shown = screen(splash)
        println(shown)
        assertTrue(shown, shown.contains("同意"))
        openDialog()!!.window!!.decorView.clickText("同意")
        ShadowLooper.idleMainLooper()

        val prompt = openDialog() as AlertDialog
        assertTrue(texts(prompt.window!!.decorView).contains("要不要加个应用锁"))
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val splash = startSplash()
        openDialog()!!.window!!.decorView.clickText("不同意")
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterStartSkipsConsentAndPrompt() {
        val first = startSplash()
        openDialog()!!.window!!.decorView.clickText("同意")
        ShadowLooper.idleMainLooper()
        (openDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        val second = startSplash()
        assertNull(openDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }
}
