/*
 * Once the privacy-policy check passes, decides whether to offer an app lock and routes to the
 * main screen, to the permission screens or to password creation. Every route ends with this
 * activity finishing. Two shared-preference flags control the flow: one records that the lock
 * prompt was shown, so later launches open the main screen directly, and one marks the first run.
 * Accepting the lock on the first run goes through the usage-access settings, then the overlay
 * permission, then password creation.
 */
package hot.posthaste.rushingclean.activity.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.activity.lock.CreatePwdActivity
import hot.posthaste.rushingclean.activity.lock.DialogPermission
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.common.util.GlobalUtil
import hot.posthaste.rushingclean.databinding.ActivitySplashBinding
import hot.posthaste.rushingclean.extension.edit
import hot.posthaste.rushingclean.extension.showToast
import hot.posthaste.rushingclean.extension.sharedPreferences
import hot.posthaste.rushingclean.utils.PermissionUtil

class SplashActivity : BaseBindingActivity<ActivitySplashBinding, ViewModel>() {
    /**
     * Its callback ignores the result, so password creation opens whether or not overlay
     * permission was granted.
     */
    lateinit var registerActivity: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity reaches STARTED.
        registerActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                gotoCreatePwdActivity()
            }
    }

    override fun initData() {
        // Everything below runs inside the callback passed to GlobalUtil.isPrivacyPolicy.
        GlobalUtil.isPrivacyPolicy(this) {
            // Read before the edit at the end of this block clears it, so the positive button acts
            // on this captured value: true (the default) only on the first run.
            val is_lock = sharedPreferences.getBoolean(CommonPath.LOCK_IS_FIRST_LOCK, true)

            // Ask about the app lock only once
            if (sharedPreferences.getBoolean(CommonPath.isDialog_tishi, false)) {
                goMain()
            } else {
                // Set before the dialog appears, so the prompt is not shown again even if the app
                // is closed while the dialog is open.
                sharedPreferences.edit { putBoolean(CommonPath.isDialog_tishi, true) }
                val builder = AlertDialog.Builder(this)
                builder.setTitle("要不要加个应用锁")
                builder.setMessage("要不要加个应用锁").setNegativeButton("跳过") { dialog, _ ->
                    dialog.dismiss()
                    goMain()
                }.setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    // On the first run this leads to the permission steps and password creation;
                    // otherwise the main screen opens.
                    if (is_lock) {
                        showDialog()
                    } else {
                        goMain()
                        finish()
                        overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }
                }.setOnCancelListener { goMain() }.setTitle("要不要加个应用锁").show()
            }
            // show() does not block, so this runs right after the dialog appears, before any
            // button is pressed.
            sharedPreferences.edit { putBoolean(CommonPath.LOCK_IS_FIRST_LOCK, false) }
        }
    }
    /**
     * Finishes the splash so that pressing back on the main screen does not return here.
     */
    private fun goMain() {
        MainActivity.start(this@SplashActivity)
        finish()
    }

    private fun showDialog() {
        // The permission dialog appears only when usage access is missing and a settings screen can
        // grant it; otherwise password creation starts directly.
        if (!PermissionUtil.isStatAccessPermissionSet(this) && PermissionUtil.hasUsageAccessSettings(this)) {
            val mDialogPermission = DialogPermission(this)
            mDialogPermission.show()
            // Opens the system usage-access screen for a result; the outcome is handled in
            // onActivityResult under RESULT_ACTION_USAGE_ACCESS_SETTINGS.
            mDialogPermission.setOnClickListener {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS)
            }
        } else {
            gotoCreatePwdActivity()
        }
    }
    private fun gotoCreatePwdActivity() {
        CreatePwdActivity.start(this@SplashActivity, true)
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Checks the permission again instead of using resultCode, because the settings screen does
     * not report whether access was granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are passed only to the superclass.
        if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
            if (!PermissionUtil.isStatAccessPermissionSet(this@SplashActivity)) {
                "没有权限".showToast()
                goMain()
                finish()
            } else {
                // Usage access granted; request the overlay permission next if it is missing
                if (!Settings.canDrawOverlays(this)) {
                    if (this::registerActivity.isInitialized) {
                        registerActivity.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${GlobalUtil.appPackage}")))
                    }
                } else{
                    gotoCreatePwdActivity()
                }
            }
        }
    }
    companion object {
        /**
         * Request code that ties the usage-access settings result back to onActivityResult.
         */
        const val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1
    }
}
