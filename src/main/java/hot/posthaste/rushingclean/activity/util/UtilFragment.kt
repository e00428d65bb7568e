/*
 * Shows a three-column grid of tool tiles and launches the matching tool when one is tapped. The
 * tile list comes from UtilViewModel as LiveData and is handed to a CommonAdapter. A tap first
 * goes through sdPermission, which asks for storage write access, and only a full grant reaches
 * click, which picks the tool by the tile's position. A tool either starts another activity or
 * shows a full-screen dialog fragment, and the app lock may first detour through the
 * overlay-permission screen using a launcher registered in onCreate. Because the choice is
 * positional, the tile order in UtilViewModel and the branches in click must change together.
 */
package hot.posthaste.rushingclean.activity.util

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.permissionx.guolindev.PermissionX
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingFragment
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.activity.home.CPUCoolingDialog
import hot.posthaste.rushingclean.activity.home.JunkDialog
import hot.posthaste.rushingclean.activity.home.OneKeyClearDialog
import hot.posthaste.rushingclean.activity.home.wechat.WechatClearActivity
import hot.posthaste.rushingclean.activity.list.ListsSDActivity
import hot.posthaste.rushingclean.activity.lock.AppLockActivity
import hot.posthaste.rushingclean.activity.util.repetition.RepetitionActivity
import hot.posthaste.rushingclean.activity.util.reset.CommonFileActivity
import hot.posthaste.rushingclean.common.util.GlobalUtil
import hot.posthaste.rushingclean.data.ClearType
import hot.posthaste.rushingclean.data.FileType
import hot.posthaste.rushingclean.data.UtilBean
import hot.posthaste.rushingclean.databinding.FragmentUtilBinding
import hot.posthaste.rushingclean.extension.showToast
import hot.posthaste.rushingclean.utils.NotificationUtil

class UtilFragment : BaseBindingFragment<FragmentUtilBinding, UtilViewModel>() {

    override fun initData() {
        // Touching utilAdapter on the next line is what first creates it through its lazy block.
        binding.rv.layoutManager=GridLayoutManager(requireContext(),3)
        binding.rv.adapter=utilAdapter
        vm.apply {
            initList()
            // The fragment itself is the lifecycle owner, and each list it receives is passed to
            // the adapter whole.
            utilList.observe(this@UtilFragment){
                utilAdapter.setNewData(it)
            }
        }
    }

  /**
   * Assigned in onCreate because the Activity Result API only accepts registrations made before
   * the fragment starts; click still checks isInitialized before launching.
   */
  lateinit var registerActivity: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the app lock once the user returns from the overlay permission screen
        registerActivity=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            AppLockActivity.start(requireContext())
        }
    }

/**
 * One Intent is shared across taps, and only the battery-usage branch uses it, setting its action
 * each time before starting it.
 */
val startIntent=Intent()
    /**
     * The index is the tile's position in the list built by UtilViewModel.initUtilList, so the branch
     * order must match that list. The type argument is not read here.
     */
    private fun click(type:Int,index:Int){
        when(index){
            0->{
                // Without permission to draw over other apps, the settings page scoped to this
                // package opens instead of the lock screen.
                if (!Settings.canDrawOverlays(requireActivity())){
                    if (::registerActivity.isInitialized){
                        registerActivity.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"+GlobalUtil.appPackage)))
                    }
                }else{
                    AppLockActivity.start(requireContext())
                }
            }
            1->{
                cpuCooling()
            }
            2->{
                oneKeySpeed()
            }
            3->{
                NotificationUtil.notificationClear(requireContext())
            }
            4->{
                junkClear()
            }
            5->{
                startIntent.action=Intent.ACTION_POWER_USAGE_SUMMARY
                startActivity(startIntent)

            }
            6->{
                if (GlobalUtil.isWechatInstalled()){
                    WechatClearActivity.start(requireContext())
                }else{
                    R.string.your_phone_does_not_install_wechat.showToast()
                }

            }
            7->{
                // setType runs before start so that ListsSDActivity has the intended ClearType.
                // Branches 9 and 10 share the same files URI and differ only by this type, and
                // branch 12 reuses the images URI with SMALL_FILE.
                ListsSDActivity.setType(ClearType.IMAGE)
                ListsSDActivity.start(requireContext(),MediaStore.Images.Media.getContentUri("external").toString(),"图片清理")
            }
            8->{
                ListsSDActivity.setType(ClearType.VIDEO)
                ListsSDActivity.start(requireContext(),MediaStore.Video.Media.getContentUri("external").toString(),"视频清理")
            }
            9->{
                ListsSDActivity.setType(ClearType.DOC)
                ListsSDActivity.start(requireContext(),MediaStore.Files.getContentUri("external").toString(),"文档清理")
            }
            10->{
                ListsSDActivity.setType(ClearType.BIG_FILE)
                ListsSDActivity.start(requireContext(),MediaStore.Files.getContentUri("external").toString(),"大文件清理")
            }
            11->{
                RepetitionActivity.start(requireContext())
            }
            12->{
                ListsSDActivity.setType(ClearType.SMALL_FILE)
                ListsSDActivity.start(requireContext(),MediaStore.Images.Media.getContentUri("external").toString(),"低分辨率图片")
            }
            13->{
                CommonFileActivity.start(requireContext(), FileType.RESET)
            }
            14->{
                showBallDialog()
                // Handler() binds to the calling thread's Looper, which is the main thread here,
                // so after 3000 ms the dialog is dismissed and the toast shown on the UI thread.
                Handler().postDelayed({
                    dismissBallDialog()
                    "当前是最新版本".showToast()
                },3000)

            }
        }

    }
/**
 * Built on first use. Every tile tap ignores the first callback argument and passes a type of 1
 * and the index to the storage permission request before any tool runs.
 */
private val utilAdapter:CommonAdapter<UtilBean> by lazy { CommonAdapter(requireActivity(), R.layout.item_util,1){ _, index ->
    sdPermission(1, index)
}

}
    private fun sdPermission(type: Int, index: Int) {
        PermissionX.init(this) /* fragment */
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.request_permissions_text),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList, getString(R.string.request_permissions_setting),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }

            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                        click(type, index)
                } else {
                    "没有权限".showToast()
                }
            }
    }

private fun oneKeySpeed(){
 // The completion callback is empty, so nothing follows when the dialog finishes, and unlike the
 // junk and cooling dialogs this one stays cancelable.
 val alertDialog=OneKeyClearDialog(){

 }
    alertDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen);
    // activity is null once the fragment is detached, and then the dialog is simply not shown.
    activity?.apply {
        alertDialog.show(this.supportFragmentManager, "oneKeyClearDialog")
    }
}

 private fun junkClear(){
     val alertDialog=JunkDialog(){

     }
     alertDialog.isCancelable=false
     alertDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen);
     activity?.apply {
         alertDialog.show(this.supportFragmentManager, "JunkDialog")
     }

 }
    private fun cpuCooling(){
        val alertDialog= CPUCoolingDialog(){

        }
        alertDialog.isCancelable=false
        alertDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen);
        activity?.apply {
            alertDialog.show(this.supportFragmentManager, "CPUCoolingDialog")
        }

}}
