/*
 * Checks the settings page of MainActivity by tapping its rows. settingPage builds MainActivity,
 * selects the setting tab and keeps the activity in main. tap then reads the next started intent
 * from main, so settingPage or openMain must run before tap. The tests check the intents the rows
 * send out, the screens they open (checked through open) and the timing of the update check's
 * loading dialog and toast, including when the activity is recreated mid-check.
 */
package hot.posthaste.rushingclean.setting

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.privacy.PrivacyPolicyActivity
import hot.posthaste.rushingclean.activity.privacy.UserAgreementActivity
import hot.posthaste.rushingclean.activity.setting.ContactActivity
import hot.posthaste.rushingclean.activity.setting.SettingFragment
import hot.posthaste.rushingclean.openDialog
import hot.posthaste.rushingclean.openMain
import hot.posthaste.rushingclean.openStarted
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.row
import hot.posthaste.rushingclean.screen
import hot.posthaste.rushingclean.texts
import hot.posthaste.rushingclean.utilTiles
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The settings page (MainActivity page 2) as a user taps its rows. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun setUp() = resetAppState()

    /**
     * Set by settingPage or openMain; tap reads the started intents from this activity.
     */
    private lateinit var main: MainActivity

    private fun settingPage(): SettingFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bnv.selectedItemId = R.id.setting
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one SettingFragment is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
    }

    private fun tap(row: View): Intent? {
        row.performClick()
        ShadowLooper.idleMainLooper()
        // Null when the tap started nothing, as when starting the intent threw.
        return shadowOf(main).nextStartedActivity
    }

    /** Opens what a row started, checks its header and that the back arrow closes it; its texts. */
    private fun <T : Activity> open(cls: Class<T>, started: Intent?, title: String): String {
        // The screen's texts are collected before the back arrow is tapped; after the tap the
        // activity must be finishing.
        val opened = openStarted(cls, started).get()
        val shown = screen(opened)
        assertEquals(title, opened.findViewById<TextView>(R.id.title).text.toString())
        opened.findViewById<View>(R.id.ivBack).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertTrue(opened.isFinishing)
        return shown
    }

    @Test
    fun rateOpensTheStorePageOfThisApp() {
        // With checks on, starting an intent that no activity resolves throws, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=hot.posthaste.rushingclean"))
        // Registers a handler for the store's details URI of this package, so the rate row's start
        // succeeds.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" } })
        val started = tap(settingPage().binding.toScore)!!
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(store.data, started.data)
        // A successful start shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rateWithoutStoreAppSaysSo() {
        // As on a device: starting an intent that no app takes throws ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // No handler is registered, so the start throws: nothing is recorded and the no-store
        // toast appears instead.
        assertNull(tap(settingPage().binding.toScore))
        assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareOpensShareSheetWithAddressAndPackage() {
        val started = tap(settingPage().binding.toShare)!!
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The chooser wraps the real send intent as its EXTRA_INTENT.
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text is the share_address string followed directly by the package name.
        assertEquals(main.getString(R.string.share_address) + "hot.posthaste.rushingclean",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun contactShowsHeaderAndText() {
        val shown = open(ContactActivity::class.java, tap(settingPage().binding.toContact), "联系我们")
        assertTrue(shown, shown.contains("feedback@example.com"))
    }

    @Test
    fun agreementAndPolicyShowTheirTexts() {
        val page = settingPage()
        val agreement = open(UserAgreementActivity::class.java, tap(page.binding.toUserAgreement),
            main.getString(R.string.user_agreement))
        // Each screen is matched on a phrase from its text, and the policy phrase includes the
        // app_name string.
        assertTrue(agreement, agreement.contains("本用户协议（以下简称“本协议”）适用于张三运营和管理"))
        val policy = open(PrivacyPolicyActivity::class.java, tap(page.binding.toPrivacyPolicy), "隐私政策")
        assertTrue(policy, policy.contains("欢迎您使用陈默出品的软件 " + main.getString(R.string.app_name)))
    }

    /**
     * The ball dialog shows for [delay] ms after the tap, then closes with the latest-version toast.
     * Idling also runs display frames and moves the clock, so time is counted from the tap.
     */
    private fun checkUpdate(tapRow: () -> Unit, delay: Long) {
        // Read before the tap because later idling also moves the clock, so the deadline is
        // counted from here.
        val tapped = SystemClock.uptimeMillis()
        tapRow()
        ShadowLooper.idleMainLooper()
        // The loading dialog must already be open right after the tap.
        assertTrue(texts(openDialog()!!.window!!.decorView).contains("加载中..."))
        // Idles until 1 ms before tap + delay. With delay 1000 and 16 ms already passed since the
        // tap, this idles 983 ms, and no toast may show yet.
        ShadowLooper.idleMainLooper(tapped + delay - 1 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertNull(ShadowToast.getTextOfLatestToast())
        // That last millisecond reaches the deadline: the dialog closes and the latest-version
        // toast appears.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertNull(openDialog())
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun turningThePhoneWhileTheUpdateCheckLoadsKeepsThePageAndEndsTheCheck() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding.bnv.selectedItemId = R.id.setting
        ShadowLooper.idleMainLooper()
        controller.get().supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().binding.toAppUpdate.performClick()
        ShadowLooper.idleMainLooper()
        // Recreating while the check is still loading must neither crash nor leave the dialog
        // open.
        controller.recreate()
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        // Page 2 of the pager is the settings page, so the selection survives the recreate.
        assertEquals(2, controller.get().binding.viewPager.currentItem)
        assertNull(openDialog())
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateCheckFromSettingsAndUtilTile() {
        val page = settingPage()
        checkUpdate({ page.binding.toAppUpdate.performClick() }, 1000)

        // Clears the first check's toast, because checkUpdate expects no toast before its
        // deadline.
        ShadowToast.reset()
        main = openMain()
        val tile = main.utilTiles.row(14)
        // The util tile's check runs 3000 ms, where the settings row's runs 1000 ms.
        checkUpdate({ tile.performClick() }, 3000)
        assertFalse(main.isFinishing)
    }
}
