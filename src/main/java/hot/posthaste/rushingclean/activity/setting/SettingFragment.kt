/*
 * Connects each row of the settings screen to an action in initData: rating, sharing, opening the
 * contact, user-agreement and privacy pages, and an update check. Every listener uses the binding
 * from the base fragment, so initData must run after that binding exists.
 */
package hot.posthaste.rushingclean.activity.setting

import android.content.Intent
import android.os.Handler
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingFragment
import hot.posthaste.rushingclean.activity.privacy.PrivacyPolicyActivity
import hot.posthaste.rushingclean.activity.privacy.UserAgreementActivity
import hot.posthaste.rushingclean.common.util.ShareUtil
import hot.posthaste.rushingclean.databinding.FragmentSettingBinding
import hot.posthaste.rushingclean.extension.showToast

class SettingFragment : BaseBindingFragment<FragmentSettingBinding, ViewModel>() {

    override fun initData() {
        binding.run {
            toScore.setOnClickListener {
                ShareUtil.toScore(requireActivity())
            }
            toShare.setOnClickListener {
                // The shared text is the share_address string followed directly by this app's
                // package name, with no separator.
                ShareUtil.share(
                    requireContext(),
                    getString(R.string.share_address) + requireContext().packageName
                )
            }
            toContact.setOnClickListener {
                ContactActivity.start(requireContext())
            }
            // Nothing is fetched here. The loading dialog shows for 1000 ms, then closes, and a
            // toast says this is already the latest version.
            toAppUpdate.setOnClickListener {
                showBallDialog()
                // A no-argument Handler posts to the current thread's looper, which here is the
                // main thread handling the click.
                Handler().postDelayed({
                    dismissBallDialog()
                    "当前是最新版本".showToast()
                }, 1000)
            }
            toUserAgreement.setOnClickListener {
                startActivity(Intent(requireContext(),UserAgreementActivity::class.java))
            }
            toPrivacyPolicy.setOnClickListener {
                startActivity(Intent(requireContext(),PrivacyPolicyActivity::class.java))
            }
        }
    }

}
