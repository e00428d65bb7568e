/*
 * Shows a list of app entries for the file type a caller picks, and acts on a tapped row. start
 * puts the FileType ordinal into the intent. initData reads it into type, sets the header texts
 * and asks the view model for the list. The applist observer then hides the loading dialog and
 * fills mainAdapter. Taps come back through invoke, because the activity is the adapter's click
 * callback: RESET opens the system app details screen and UnInstall calls
 * AppListManager.uninstallApp. A package-removed receiver is registered in initData and
 * unregistered in onDestroy, and it drops the uninstalled app's row from the adapter.
 */
package hot.posthaste.rushingclean.activity.util.reset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.activity.util.ListTextViewModel
import hot.posthaste.rushingclean.data.AppListEntity
import hot.posthaste.rushingclean.data.FileType
import hot.posthaste.rushingclean.databinding.ActivityCommonRvBinding
import hot.posthaste.rushingclean.extension.showToast
import hot.posthaste.rushingclean.utils.AppListManager

class CommonFileActivity :
    BaseBindingActivity<ActivityCommonRvBinding, ListTextViewModel>(),
    (View, Int) -> Unit {

    companion object {
        /**
         * Held in the companion, so every instance shares it; initData writes it and invoke
         * branches on it.
         */
        var type=0
        const val typeTag="typeTag"
        /**
         * Only the enum's ordinal goes into the intent, so the receiving side compares type
         * against FileType ordinals rather than enum values.
         */
        fun start(context: Context,type:FileType){
            val intent=Intent(context,CommonFileActivity::class.java)
            intent.putExtra(typeTag,type.ordinal)
            context.startActivity(intent)
        }
    }


    /**
     * The activity passes itself as the click callback, since it implements (View, Int) -> Unit,
     * so row taps land in invoke.
     */
    var mainAdapter = CommonAdapter<AppListEntity>(this, R.layout.item_list_text, 1, this)

    //监听卸载
    private val packageDeletedReceiver = UnInstallReceiver(this)


    override fun initData() {
        // A missing extra falls back to 0, the ordinal of the first FileType constant.
        type = intent.getIntExtra(typeTag, 0)
        binding.rv.run {
            layoutManager = LinearLayoutManager(this@CommonFileActivity)
            adapter = mainAdapter
        }
        binding.ivBack.setOnClickListener { finish() }
        // The dialog stays up until the applist observer runs with data.
        showBallDialog()

        // Only APK, RESET and UnInstall request a list here, and each also sets the two header
        // labels.
        when(type){
            FileType.IMAGES.ordinal->{

            }
            FileType.VIDEO.ordinal->{

            }
            FileType.AUDIO.ordinal->{

            }
            FileType.DOC.ordinal->{

            }
            FileType.APK.ordinal->{
                vm.apkList()
                binding.allSize.text="安装包"
                binding.title.text="无用安装包"


            }
            FileType.DOWNLOAD.ordinal,FileType.ZIP.ordinal,
                FileType.SMALL_FILE.ordinal,FileType.BIG_FILE.ordinal,FileType.REPETITION.ordinal->{

            }
            FileType.RESET.ordinal->{
                vm.appList(FileType.RESET)
                binding.allSize.text="清理应用缓存"
                binding.title.text="软件重置"

            }
            FileType.UnInstall.ordinal->{
                vm.appList(FileType.UnInstall)
                binding.allSize.text="卸载不常用软件"
                binding.title.text="软件卸载"

            }

        }





        // Each emission replaces the adapter's whole data set.
        vm.applist.observe(this, Observer {
            dismissBallDialog()
            mainAdapter.setNewData(it)
        })

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // ACTION_PACKAGE_REMOVED broadcasts carry a package: data URI, so without this scheme the
        // filter would match nothing.
        filter.addDataScheme("package")
        registerReceiver(packageDeletedReceiver, filter)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initData, so the receiver does not outlive the activity.
        unregisterReceiver(packageDeletedReceiver)
    }




    /**
     * The lookup is skipped if the row has no item or the item has no packageName.
     */
    override fun invoke(view: View, position: Int) {
        when(type){
            FileType.IMAGES.ordinal->{


            }
            FileType.VIDEO.ordinal->{

            }
            FileType.AUDIO.ordinal->{

            }
            FileType.DOC.ordinal->{

            }
            FileType.APK.ordinal->{

            }
            FileType.DOWNLOAD.ordinal,FileType.ZIP.ordinal,
            FileType.SMALL_FILE.ordinal,FileType.BIG_FILE.ordinal,FileType.REPETITION.ordinal->{

            }
            FileType.RESET.ordinal->{
                mainAdapter.getItem(position)?.let {
                    it.packageName?.let {p ->
                        reset(p)
                    }
                }
            }
            FileType.UnInstall.ordinal->{
                mainAdapter.getItem(position)?.let {
                    it.packageName?.let {
                        AppListManager.uninstallApp(it)
                    }

                }

            }

        }
    }

    /**
     * For a package named com.example.app the URI is package:com.example.app, which opens that
     * app's page in system settings.
     */
    fun reset(packageName: String) {
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        startActivity(intent)
    }

    /**
     * Keeps a reference to the activity so that it can edit the adapter's list directly.
     */
    class UnInstallReceiver(val commonFileActivity: CommonFileActivity) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if (Intent.ACTION_PACKAGE_REMOVED == action) {
                // The name comes from the URI's scheme-specific part, so package:com.example.app
                // gives com.example.app. If that is empty, it falls back to dataString with the
                // package: prefix removed.
                var packageName: String? = null
                val data = intent.data
                if (data != null) {
                    packageName = data.schemeSpecificPart
                }
                if (TextUtils.isEmpty(packageName)) {
                    packageName = intent.dataString
                    if (!TextUtils.isEmpty(packageName) && packageName!!.contains("package:")) {
                        packageName = packageName.replace("package:", "")
                    }
                }
                // EXTRA_REPLACING is true when the removal is part of an update, so the row stays
                // in that case.
                val extraReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                if (!TextUtils.isEmpty(packageName) && !extraReplace) {
                    "卸载成功".showToast()


                    // A linear scan removes only the first entry whose packageName matches. It
                    // breaks right after the removal, so iteration does not go on over the changed
                    // list.
                    for (entity in commonFileActivity.mainAdapter.list) {

                        if (packageName == entity.packageName) {
                            commonFileActivity.mainAdapter.list.apply {
                                remove(entity)

                            }
                            commonFileActivity.mainAdapter.notifyDataSetChanged()
                            break
                        }
                    }


                }
            }
        }
    }
}
