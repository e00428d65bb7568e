/*
 * Tests the app lock. This covers password creation in CreatePwdActivity, the overlay and
 * usage-access steps before AppLockActivity, and the lock rows that LoadAppListUtil keeps in the
 * database and AppLockViewModel loads. install and uninstall change the shadow package manager, so
 * initAppList sees those apps as launchable or not. rows and tabTitles read what AppLockActivity's
 * two tabs show. State lives in preferences and the CacheDatabase instance, which setUp clears;
 * one test closes and resets the database to check that lock switches outlive a restart.
 */
package hot.posthaste.rushingclean.lock

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.UTIL
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.lock.AppLockActivity
import hot.posthaste.rushingclean.activity.lock.AppLockFragment
import hot.posthaste.rushingclean.activity.lock.CreatePwdActivity
import hot.posthaste.rushingclean.activity.lock.vm.AppLockViewModel
import hot.posthaste.rushingclean.activity.splash.SplashActivity
import hot.posthaste.rushingclean.clickText
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.db.CacheDatabase
import hot.posthaste.rushingclean.extension.sharedPreferences
import hot.posthaste.rushingclean.openDialog
import hot.posthaste.rushingclean.openStarted
import hot.posthaste.rushingclean.resetAppState
import hot.posthaste.rushingclean.service.LoadAppListUtil
import hot.posthaste.rushingclean.tapTool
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** App lock (util tile 0, and the splash's lock prompt): password set-up and the list of apps to lock. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    @Before
    fun setUp() = resetAppState()

    /**
     * Both are getters, not stored values, so they follow the application and database instance in
     * use after a reset.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val cache get() = CacheDatabase.database.cache

    /** An installed app with a launcher activity, as the launcher would list it. */
    private fun install(pkg: String, label: String, system: Boolean = false, launchable: Boolean = true) {
        val pm = shadowOf(app.packageManager)
        val info = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            // FLAG_SYSTEM is the bit that initAppList stores as isSysApp.
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
        // Only a launchable app gets an activity answering MAIN with LAUNCHER, which is what
        // initAppList queries; a non-launchable one is installed but never listed.
        if (launchable) {
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /**
     * Removes the package from the shadow package manager, so the next initAppList deletes its
     * row.
     */
    private fun uninstall(pkg: String) = shadowOf(app.packageManager).deletePackage(pkg)

    /** Taps util tile 0 on the main screen; returns the app lock screen it opens. */
    private fun openFromTile(): AppLockActivity {
        val main = tapTool(UTIL, 0)
        var started = shadowOf(main).nextStartedActivity
        // The tile may first send the user to the overlay permission screen, and only after that
        // result returns does it start the app lock screen.
        if (started.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION) {
            // The user allows drawing over other apps and comes back.
            ShadowSettings.setCanDrawOverlays(true)
            // Delivers the result to the main activity as onActivityResult would, and idling lets
            // it start the next screen.
            shadowOf(main).receiveResult(started, android.app.Activity.RESULT_OK, null)
            ShadowLooper.idleMainLooper()
            started = shadowOf(main).nextStartedActivity
        }
        return openStarted(AppLockActivity::class.java, started).get()
    }

    /**
     * Fills both fields and confirms, then idles so that any toast or finish has happened before
     * the checks.
     */
    private fun enterPassword(activity: CreatePwdActivity, pwd: String, again: String) {
        activity.binding.pwd.setText(pwd)
        activity.binding.pwdAgain.setText(again)
        activity.binding.confirm.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun tabTitles(activity: AppLockActivity) =
        (0 until activity.binding.tabLayout.tabCount).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() }

    /** Shows tab i; returns its list. */
    private fun page(activity: AppLockActivity, i: Int): RecyclerView {
        // Moving the pager and idling lets the adapter create the tab's fragment; instantiateItem
        // is then used to reach the fragment for i.
        activity.binding.viewPager.currentItem = i
        ShadowLooper.idleMainLooper()
        return (activity.binding.viewPager.adapter!!.instantiateItem(activity.binding.viewPager, i) as AppLockFragment).binding.rv
    }

    /** The rows of tab i: app name and switch state. */
    private fun rows(activity: AppLockActivity, i: Int): List<Pair<String, Boolean>> {
        val rv = page(activity, i)
        // Reads every bound row, which needs all rows of the tab laid out, as they are for the
        // short lists these tests make.
        return (0 until rv.adapter!!.itemCount).map {
            val row = rv.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.appName).text.toString() to row.findViewById<SwitchCompat>(R.id.switchCompat).isChecked
        }
    }

    @Test
    fun tileSetsPasswordThenListsAppsWithSavedSwitches() {
        install("com.android.sysone", "系统一", system = true)
        install("com.example.alpha", "应用甲")
        install("com.example.beta", "应用乙")
        val lock = openFromTile()

        // With no password yet, the lock screen starts CreatePwdActivity for a result.
        val forResult = shadowOf(lock).nextStartedActivityForResult
        val pwd = openStarted(CreatePwdActivity::class.java, forResult.intent).get()
        // Different entries give a toast and leave the activity open.
        enterPassword(pwd, "1234", "4321")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(pwd.isFinishing)
        enterPassword(pwd, "1234", "1234")
        assertTrue(pwd.isFinishing)
        // Success finishes with result code 1000, which is handed back to the lock screen as its
        // activity result.
        assertEquals(1000, shadowOf(pwd).resultCode)
        shadowOf(lock).receiveResult(forResult.intent, shadowOf(pwd).resultCode, null)
        ShadowLooper.idleMainLooper()

        // One FLAG_SYSTEM app and two others; this app itself is kept out by initAppList.
        assertEquals(listOf("系统应用 (1)", "第三方应用 (2)"), tabTitles(lock))
        assertEquals(listOf("系统一" to false), rows(lock, 0))
        assertEquals(listOf("应用甲" to false, "应用乙" to false), rows(lock, 1))
        // Switching on the first third-party row, 应用甲, before leaving should store it as locked.
        page(lock, 1).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwitchCompat>(R.id.switchCompat).performClick()
        lock.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(lock.isFinishing)

        // After beta is uninstalled, reopening drops its row, so the third-party tab counts 1 and
        // alpha's switch is still on.
        uninstall("com.example.beta")
        val again = openFromTile()
        assertEquals(listOf("系统应用 (1)", "第三方应用 (1)"), tabTitles(again))
        assertEquals(listOf("应用甲" to true), rows(again, 1))
    }

    @Test
    fun splashLockPromptSetsPasswordThenOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        openDialog()!!.window!!.decorView.clickText("同意")
        ShadowLooper.idleMainLooper()
        (openDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The positive answer on the lock prompt starts CreatePwdActivity and finishes the splash.
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(CreatePwdActivity::class.java.name, started.component!!.className)
        assertTrue(splash.isFinishing)

        val pwd = Robolectric.buildActivity(CreatePwdActivity::class.java, started).setup().get()
        enterPassword(pwd, "2580", "2580")
        // Reached from the splash, a saved password moves on to MainActivity and sets LOCK_STATE.
        assertEquals(MainActivity::class.java.name, shadowOf(pwd).nextStartedActivity.component!!.className)
        assertTrue(pwd.isFinishing)
        assertTrue(sharedPreferences.getBoolean(CommonPath.LOCK_STATE, false))
    }

    @Test
    fun passwordMustBeTypedTwiceTheSame() {
        val pwd = Robolectric.buildActivity(CreatePwdActivity::class.java).setup().get()
        // An empty field in either place gives 请输入密码 before the two are compared; case counts, so
        // abc and ABC differ; no failed try finishes the activity or sets LOCK_STATE.
        for ((first, second, toast) in listOf(
            Triple("", "", "请输入密码"),
            Triple("1234", "", "请输入密码"),
            Triple("", "1234", "请输入密码"),
            Triple("abc", "ABC", "两次输入的密码不一致"),
        )) {
            enterPassword(pwd, first, second)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertFalse(pwd.isFinishing)
            assertFalse(sharedPreferences.getBoolean(CommonPath.LOCK_STATE, false))
        }
        // Started without extras, it finishes with 1000, starts nothing, and stores the password
        // as typed under LOCK_PWD.
        enterPassword(pwd, "abc", "abc")
        assertTrue(pwd.isFinishing)
        assertEquals(1000, shadowOf(pwd).resultCode)
        assertNull(shadowOf(pwd).nextStartedActivity)
        assertEquals("abc", sharedPreferences.getString(CreatePwdActivity.LOCK_PWD, null))
    }

    @Test
    fun asksForUsageAccessOnlyWhenMissingAndASettingsScreenGrantsIt() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Each call builds a fresh AppLockActivity and returns the intent it started for a result,
        // or null.
        fun started(): Intent? {
            val lock = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
            return shadowOf(lock).nextStartedActivityForResult?.intent
        }
        // Granted: straight to the password.
        assertEquals(CreatePwdActivity::class.java.name, started()!!.component!!.className)
        assertNull(openDialog())

        // Usage access now reads as not allowed for this app's uid and package.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED)
        // Missing, but no screen to grant it: the password too.
        assertEquals(CreatePwdActivity::class.java.name, started()!!.component!!.className)
        assertNull(openDialog())

        // A settings activity now answers ACTION_USAGE_ACCESS_SETTINGS, so a screen to grant
        // access exists.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "UsageAccess" } }
        )
        // With access missing and that screen present, nothing starts yet, and a dialog asks
        // first.
        val lock = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        assertNull(shadowOf(lock).nextStartedActivityForResult)
        val dialog = openDialog()!!
        // Tapping 去开启 closes the dialog and opens the usage-access settings for a result with
        // request code 1.
        dialog.window!!.decorView.clickText("去开启")
        assertFalse(dialog.isShowing)
        val settings = shadowOf(lock).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)
        assertEquals(1, settings.requestCode)

        // The user grants usage access there and comes back: the password is next.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // The result code is RESULT_CANCELED, yet the password step follows, so it is the access
        // now granted that decides, not the code.
        shadowOf(lock).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
        assertFalse(lock.isFinishing)
        assertEquals(CreatePwdActivity::class.java.name, shadowOf(lock).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun lockSwitchesSurviveReopeningAndRowsFollowInstalledApps() {
        install("com.android.sysone", "系统一", system = true)
        install("com.example.alpha", "应用甲")
        install("com.example.beta", "应用乙")
        install("com.example.nolauncher", "后台服务", launchable = false)
        // The non-launchable app gets no row, and only the FLAG_SYSTEM app is stored as a system
        // app.
        LoadAppListUtil.initAppList()
        val first = cache.searchAllLockInfo()
        assertEquals(
            listOf(Triple("com.android.sysone", "系统一", true), Triple("com.example.alpha", "应用甲", false), Triple("com.example.beta", "应用乙", false)),
            first.map { Triple(it.packageName, it.appName, it.isSysApp) }.sortedBy { it.first }
        )
        // Locks alpha directly in the database, with no screen involved.
        cache.updateCommLockInfoDB(first.single { it.packageName == "com.example.alpha" }.apply { isLocked = true })

        // The app closes the database; the next start reads the file again.
        CacheDatabase.database.close()
        // Dropping the instance makes the next CacheDatabase.database read open the database file
        // again.
        resetAppState()
        uninstall("com.example.beta")
        install("com.example.gamma", "应用丙")
        // Running it twice must change nothing the second time: every installed app already has a
        // row, so no duplicates appear, beta's row is gone, gamma is added unlocked, and alpha
        // stays locked.
        LoadAppListUtil.initAppList()
        LoadAppListUtil.initAppList()
        assertEquals(
            listOf("com.android.sysone" to false, "com.example.alpha" to true, "com.example.gamma" to false),
            cache.searchAllLockInfo().map { it.packageName to it.isLocked }.sortedBy { it.first }
        )
    }

    @Test
    fun sortPutsLockedAndFavouriteRowsFirstAsTheComparatorRanksThem() {
        // Each row's package is also installed, with the package name used as its label.
        fun row(pkg: String, locked: Boolean = false, favourite: Boolean = false): CommLockInfoDB {
            install(pkg, pkg)
            return CommLockInfoDB(packageName = pkg, appName = pkg, isLocked = locked, isFaviterApp = favourite)
        }
        fun loaded(): List<String> {
            // loadAppInfo posts its result to appInfos, and idling the main looper lets it arrive.
            val vm = AppLockViewModel()
            vm.loadAppInfo()
            ShadowLooper.idleMainLooper()
            return vm.appInfos.value!!.map { it.packageName }
        }
        cache.saveCommLockInfos(listOf(row("p1"), row("l1", locked = true), row("f1", favourite = true), row("p2"), row("l2", locked = true)))
        // Locked vs favourite compares as equal, so l2 stays behind f1; plain rows keep their order.
        assertEquals(listOf("l1", "f1", "l2", "p1", "p2"), loaded())

        // 60 apps: two plain rows compare as 1 both ways, so the merge sort throws "Comparison method
        // violates its general contract!"; that is dropped and the whole list is posted.
        cache.deleteAllCommLockInfoTb()
        // Every seventh app from app3 is locked: app3, app10, app17 and so on up to app59, nine in
        // all.
        cache.saveCommLockInfos((0 until 60).map { row("app$it", locked = it % 7 == 3) })
        // The expected order is the locked apps in number order, then the plain ones in number
        // order.
        val (locked, plain) = (0 until 60).map { "app$it" }.partition { it.removePrefix("app").toInt() % 7 == 3 }
        assertEquals(locked + plain, loaded())
    }

    @Test
    fun scrollingALongListKeepsEverySwitchAsSaved() {
        (10 until 50).forEach { install("com.example.a$it", "应用$it") }
        // LOCK_STATE is set first, as it would be once a password exists.
        sharedPreferences.edit().putBoolean(CommonPath.LOCK_STATE, true).commit()
        // No initAppList is called here; the rows checked below come from opening the screen.
        val lock = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        // Tab 1 lists the 40 third-party apps.
        val rv = page(lock, 1)
        fun switchAt(position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<SwitchCompat>(R.id.switchCompat)
        // Locks row 0, com.example.a10.
        switchAt(0).performClick()
        // Rows scrolled out are bound again to other apps, which are not locked.
        for (position in listOf(20, 39, 0)) {
            // Scrolling to 20, then 39, then back to 0 makes views be rebound to other apps.
            rv.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
        }
        // Only a10 is locked in the database, and row 0 still shows its switch on after being
        // bound again.
        assertEquals(listOf("com.example.a10"), cache.searchAllLockInfo().filter { it.isLocked }.map { it.packageName })
        assertTrue(switchAt(0).isChecked)
    }
}
