/*
 * Answers app-wide questions through App.context, which App.onCreate sets, so a call made before
 * the Application is created throws because that lateinit field is still unset. The privacy check
 * keeps one boolean under the privacy_policy key in sharedPreferences, and once it is true the
 * dialog is skipped.
 */
package hot.posthaste.rushingclean.common.util

import android.app.Activity
import android.content.pm.PackageManager

import androidx.appcompat.app.AlertDialog

import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.databinding.DialogPrivacyBinding
import hot.posthaste.rushingclean.extension.edit
import hot.posthaste.rushingclean.extension.sharedPreferences

object GlobalUtil {
    private const val PRIVACY_POLICY = "privacy_policy"

    val appPackage: String
        get() = App.context.packageName

    /**
     * getPackageInfo throws NameNotFoundException when no package has that name, which becomes
     * false; other exceptions are not caught here.
     */
    fun isWechatInstalled(): Boolean = try {
        App.context.packageManager.getPackageInfo(CommonPath.wx_package_name, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Runs agreed at once when the user has accepted the privacy policy before; otherwise asks.
     * Agreeing is remembered and runs agreed, refusing closes the activity.
     */
    fun isPrivacyPolicy(activity: Activity, agreed: () -> Unit) {
        if (sharedPreferences.getBoolean(PRIVACY_POLICY, false)) {
            agreed()
            return
        }
        val binding = DialogPrivacyBinding.inflate(activity.layoutInflater)
        // Not cancelable, so back or an outside tap cannot close it and the user has to press one
        // of the two buttons.
        val dialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).show()
        binding.agree.setOnClickListener {
            sharedPreferences.edit { putBoolean(PRIVACY_POLICY, true) }
            dialog.dismiss()
            agreed()
        }
        binding.refuse.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }
}
