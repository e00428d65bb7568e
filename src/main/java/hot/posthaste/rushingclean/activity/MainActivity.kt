/*
 * Hosts three fragment pages in a ViewPager2 and switches between them only through the bottom
 * navigation bar, with swiping turned off. Page order is fixed as utils, home, settings, so page
 * indexes 0, 1 and 2 match those menu entries. onNavigationItemSelected sets the current page, and
 * the page-change callback then moves the checked mark in the menu to the item at the same index.
 * sdPermission asks for write-storage permission and, once it is granted, opens the WeChat
 * clearing screen for the Wechat type.
 */
package hot.posthaste.rushingclean.activity

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaeger.library.StatusBarUtil
import com.permissionx.guolindev.PermissionX

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.activity.home.FileClearType
import hot.posthaste.rushingclean.activity.home.HomeFragment
import hot.posthaste.rushingclean.activity.home.MainFragmentAdapter
import hot.posthaste.rushingclean.activity.home.wechat.WechatClearActivity
import hot.posthaste.rushingclean.activity.setting.SettingFragment
import hot.posthaste.rushingclean.activity.util.UtilFragment
import hot.posthaste.rushingclean.databinding.ActivityMainBinding
import hot.posthaste.rushingclean.extension.showToast

class MainActivity : BaseBindingActivity<ActivityMainBinding, ViewModel>(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private lateinit var fragmentAdapter: MainFragmentAdapter
    private lateinit var lists: MutableList<Fragment>
    private lateinit var menuItem: MenuItem

    override fun initData() {
        StatusBarUtil.setTransparentForImageView(this, null)
        // The guard keeps a second initData call from building a new adapter and registering a
        // second page callback.
        if (!::lists.isInitialized) {
            lists = mutableListOf()
            lists.apply {
                add(UtilFragment())
                add(HomeFragment())
                add(SettingFragment())

            }

            // The list order sets the page indexes that onNavigationItemSelected and the menu rely
            // on: UtilFragment is 0, HomeFragment is 1 and SettingFragment is 2.
            fragmentAdapter = MainFragmentAdapter(this, lists)

            binding.bnv.setOnNavigationItemSelectedListener(this)
            binding.viewPager.apply {
                // With swiping off, a page changes only when the navigation listener sets
                // currentItem.
                isUserInputEnabled = false
                adapter = fragmentAdapter
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // On the first callback no item has been recorded yet, so menu item 0 is
                        // unchecked instead; this assumes the menu lists its items in page order.
                        if (::menuItem.isInitialized.not()) {
                            binding.bnv.menu.getItem(0).isChecked = false
                        } else {
                            menuItem.isChecked = false
                        }
                        menuItem = binding.bnv.menu.getItem(position)
                        menuItem.isChecked = true
                    }
                })
            }
        }
    }

    /**
     * 存储权限
     * */
    private fun sdPermission(type: FileClearType) {
        // The empty rationale and settings callbacks show nothing, so a denied request goes
        // straight to the toast below.
        PermissionX.init(this)
            .permissions(permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason { _, _ -> }
            .onForwardToSettings { _, _ -> }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Only FileClearType.Wechat leads to a new screen; any other type does nothing
                    // after the permission is granted.
                    when (type) {
                        FileClearType.Wechat -> startActivity(
                            Intent(this@MainActivity, WechatClearActivity::class.java)
                        )

                        else -> {
                        }
                    }
                } else {
                    "没有权限".showToast()
                }
            }
    }

    /**
     * Returning true marks the item as handled; ids other than these three return false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                binding.viewPager.currentItem = 1
                return true
            }
            R.id.setting -> {
                binding.viewPager.currentItem = 2
                return true
            }
            R.id.utils -> {
                binding.viewPager.currentItem = 0
                return true
            }
        }
        return false
    }
}
