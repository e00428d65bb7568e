/*
 * Gates app-lock setup and then shows lockable apps in two tabs. Opening the screen starts the app
 * list load; if the saved lock flag is not set, the user is first taken through usage access and
 * then password creation. When the password step returns result code 1000, or the flag was already
 * set, the view model is asked for app records and observed. Each emission splits the records into
 * system and other apps, builds one fragment per group and puts them in a tabbed pager.
 */
package hot.posthaste.rushingclean.activity.lock

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.activity.lock.vm.AppLockViewModel
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.databinding.ActivityAppLockBinding
import hot.posthaste.rushingclean.extension.sharedPreferences
import hot.posthaste.rushingclean.service.LoadAppListUtil
import hot.posthaste.rushingclean.utils.PermissionUtil

/**
 * 应用锁Activity
 *初始化首先会初始化应用列表
 *
 */


@SuppressLint("CheckResult")
class AppLockActivity :
    BaseBindingActivity<ActivityAppLockBinding, AppLockViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppLockActivity::class.java))
        }
    }


    override fun initData() {
        setHead("应用锁", true)
        LoadAppListUtil.initAppList()
        // The flag defaults to false, so a missing preference counts as not set up yet and leads
        // to the permission and password steps.
        if (!sharedPreferences.getBoolean(CommonPath.LOCK_STATE, false)) {
            showDialog()
        } else {
            initVm()
        }
    }

    private fun initVm() {
        // The load is requested before the observer is attached; LiveData still delivers the
        // latest value to an observer once it is attached and the activity is started.
        vmLoad()
        vmListener()
    }

    private fun showDialog() {
        // The usage-access dialog shows only when that access is not granted and a settings screen
        // can grant it; otherwise it goes straight to password creation.
        if (!PermissionUtil.isStatAccessPermissionSet(this) && PermissionUtil.hasUsageAccessSettings(
                this
            )
        ) {
            // The dialog is not cancelable, so its button is the only way forward; it opens the
            // system usage-access settings under request code 1, which onActivityResult checks.
            val dialogPermission = DialogPermission(this)
            dialogPermission.show()
            dialogPermission.setCancelable(false)
            dialogPermission.setOnClickListener(object : DialogPermission.onClickListener {
                override fun onClick() {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    startActivityForResult(intent, 1)
                }
            })
        } else {
            gotoCreatePwdActivity()
        }
    }


    private fun gotoCreatePwdActivity() {
        CreatePwdActivity.startForResult(this, false)
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1000 (password set) loads the list. Back from the usage-access settings with
        // access granted, the password is set next. Any other result closes this screen.
        if (resultCode == 1000) {
            initVm()
        } else if (requestCode == 1 && PermissionUtil.isStatAccessPermissionSet(this)) {
            gotoCreatePwdActivity()
        } else {
            finish()
        }
    }


    /**
     * These are the page titles passed to the pager adapter, which takes its page count from this
     * list's size.
     */
    private val titles = mutableListOf<String>()
    private fun vmListener() {
        vm.appInfos.observe(this, object : Observer<List<CommLockInfoDB>> {
            override fun onChanged(t: List<CommLockInfoDB>?) {
                // The records are counted and split by isSysApp, and a null list gives two empty
                // groups with counts of 0. For example, 12 system and 30 other apps give the
                // titles 系统应用 (12) and 第三方应用 (30).
                var sysApp = 0
                var other = 0
                val sysList = mutableListOf<CommLockInfoDB>()
                val otherList = mutableListOf<CommLockInfoDB>()
                t?.forEach {
                    if (it.isSysApp) {
                        sysApp++
                        sysList.add(it)
                    } else {
                        other++
                        otherList.add(it)
                    }
                }
                titles.add("系统应用 ($sysApp)")
                titles.add("第三方应用 ($other)")

                // newInstance also stores each list in AppLockFragment's shared companion fields,
                // and that is how the fragments receive their data.
                val fragmentSysList = AppLockFragment.newInstance(sysList, true)
                val fragmentOtherList = AppLockFragment.newInstance(otherList, false)


                // Index 0 is the system tab and index 1 the other-apps tab, matching the order in
                // which the titles were added.
                val fragmentList = listOf(fragmentSysList, fragmentOtherList)
                binding.viewPager.adapter = CommentPagerAdapter(
                    supportFragmentManager,
                    fragmentList, titles
                )

                // setupWithViewPager builds the tabs from the adapter's page titles, so it must
                // come after the adapter is set.
                binding.tabLayout.setupWithViewPager(binding.viewPager)

            }


        })
    }


    private fun vmLoad() {
        vm.loadAppInfo()
    }


    /**
     * The adapter serves fragments by position with the titles as tab labels, so both lists must
     * line up index for index; a null fm throws in the constructor.
     */
    inner class CommentPagerAdapter(
        var fm: FragmentManager?,
        var fragmentList: List<Fragment>,
        var titles: MutableList<String>
    ) :
        FragmentStatePagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getCount(): Int {
            return titles.size
        }

    }


}
