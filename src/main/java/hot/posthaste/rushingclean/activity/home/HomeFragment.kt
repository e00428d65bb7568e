/*
 * Builds the home screen's list of cleaning tools and turns a tap on an item's clear button into
 * the matching action. initData creates the adapter, asks HomeViewModel to build the item list,
 * binds that list to the RecyclerView through LiveData, and starts a storage usage calculation.
 * Most taps go through sdPermission, which requests external storage write access with PermissionX
 * and opens a list screen or a full-screen dialog only on full grant. The other taps open a
 * screen, a dialog or a system page directly.
 */
package hot.posthaste.rushingclean.activity.home

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingFragment
import hot.posthaste.rushingclean.activity.home.wechat.WechatClearActivity
import hot.posthaste.rushingclean.activity.list.ListsSDActivity
import hot.posthaste.rushingclean.activity.util.reset.CommonFileActivity
import hot.posthaste.rushingclean.activity.util.reset.CommonFileAdapter
import hot.posthaste.rushingclean.common.util.GlobalUtil
import hot.posthaste.rushingclean.data.ClearType
import hot.posthaste.rushingclean.data.FileType
import hot.posthaste.rushingclean.databinding.FragmentHomeBinding
import hot.posthaste.rushingclean.extension.showToast
import hot.posthaste.rushingclean.utils.NotificationUtil

class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>() {
    lateinit var homeAdapter: CommonFileAdapter
    override fun initData() {
        // Positions follow the order of the items built in HomeViewModel.initHomeList()
        homeAdapter = CommonFileAdapter(requireContext(), R.layout.item_home, 1) { view: View, position: Int ->
            if (view.id == R.id.clear) {
                when (position) {
                    0 -> {
                        // This item checks GlobalUtil.isWechatInstalled() before asking for
                        // permission, and shows a toast instead when it returns false.
                        if (GlobalUtil.isWechatInstalled()) {
                            sdPermission(FileClearType.Wechat)
                        } else {
                            R.string.your_phone_does_not_install_wechat.showToast()
                        }
                    }
                    1 -> sdPermission(FileClearType.Picture)
                    2 -> sdPermission(FileClearType.DUSTBIN)
                    3 -> sdPermission(FileClearType.Cache)
                    4 -> sdPermission(FileClearType.Video)
                    5 -> CommonFileActivity.start(requireContext(), FileType.UnInstall)
                    6 -> cpuCooling()
                    7 -> {
                        // The lazily created Intent is shared by every tap, and only its action is
                        // set here, so this opens the system battery usage summary.
                        startIntent.action = Intent.ACTION_POWER_USAGE_SUMMARY
                        startActivity(startIntent)
                    }
                    8 -> sdPermission(FileClearType.DOWNLOAD)
                    9 -> sdPermission(FileClearType.Apk)
                    10 -> {
                        NotificationUtil.notificationClear(requireContext())
                    }
                }
            }
        }
        // initList uses postValue, but LiveData keeps the latest value and delivers it to an
        // observer registered afterwards, so calling it before observe does not lose the list.
        vm.initList()
        // Each new list replaces the adapter's data as a whole.
        vm.homeList.observe(this){
            homeAdapter.setNewData(it)
        }
        // Any exception from the storage calculation is swallowed so the list still shows, and its
        // result goes to vm.sd rather than to this adapter.
        try {
            vm.sdCardSize()
        }catch (e:Exception){

        }

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = homeAdapter
    }
    private val startIntent by lazy { Intent() }

    /**
     * Shows the dialog full screen with a transparent style and an empty callback, and back
     * presses and outside touches cannot dismiss it. Nothing is shown if the fragment has no
     * activity.
     */
    private fun junkClear() {
        val instance = JunkDialog {

        }
        instance.isCancelable = false
        instance.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen);
        activity?.supportFragmentManager?.let { instance.show(it, "JunkDialog") }
    }

    /**
     * Same setup as junkClear, with CPUCoolingDialog under its own tag.
     */
    private fun cpuCooling() {
        val instance = CPUCoolingDialog {

        }
        instance.isCancelable = false
        instance.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen);
        activity?.supportFragmentManager?.let { instance.show(it, "CPUCoolingDialog") }
    }


    /**
     * isCancelable is left at its default here, so unlike the other two dialogs this one can be
     * dismissed.
     */
    private fun oneKeySpeed() {
        val instance = OneKeyClearDialog {

        }
        instance.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen);
        activity?.supportFragmentManager?.let { instance.show(it, "oneKeyClearDialog") }
    }


    /**
     * PermissionX shows a reason dialog for denied permissions and a settings dialog once they are
     * permanently denied. The type picks a destination only when every requested permission is
     * granted; otherwise a toast is shown. For example, Picture sets ClearType.IMAGE and opens
     * ListsSDActivity with the external images content URI.
     */
    private fun sdPermission(type: FileClearType) {
        PermissionX.init(requireActivity())
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.request_permissions_text),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.request_permissions_setting),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                if (allGranted) {
                    when (type) {
                        FileClearType.Cache -> {
                            oneKeySpeed()
                        }
                        FileClearType.DOWNLOAD -> {
                            // The clear type is set on ListsSDActivity before start is called, the
                            // same order used in the picture and video branches.
                            ListsSDActivity.setType(ClearType.DOWNLOAD)
                            ListsSDActivity.start(requireContext(), MediaStore.Files.getContentUri("external").toString(),"下载文件")
                        }
                        FileClearType.Picture -> {
                            ListsSDActivity.setType(ClearType.IMAGE)
                            ListsSDActivity.start(requireContext(), MediaStore.Images.Media.getContentUri("external").toString(),"图片清理")
                        }
                        FileClearType.Apk -> {
                            CommonFileActivity.start(requireContext(), FileType.APK)
                        }
                        FileClearType.Wechat -> {
                            WechatClearActivity.start(requireContext())
                        }
                        FileClearType.Video -> {
                            ListsSDActivity.setType(ClearType.VIDEO)
                            ListsSDActivity.start(requireContext(), MediaStore.Video.Media.getContentUri("external").toString(),"视频清理")
                        }
                        FileClearType.DUSTBIN -> {
                            junkClear()
                        }

                        else -> {}
                    }
                } else {
                    "没有权限".showToast()
                }
            }
    }
}
