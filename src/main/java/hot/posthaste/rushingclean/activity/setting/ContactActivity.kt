/*
 * Shows a contact screen whose content comes from its binding layout, with setHead giving it a
 * "Contact us" header and the flag true.
 */
package hot.posthaste.rushingclean.activity.setting

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.databinding.ActivityConstactZhBinding

class ContactActivity : BaseBindingActivity<ActivityConstactZhBinding, ViewModel>() {
    override fun initData() {
        setHead("联系我们", true)
    }

    companion object{
        /**
         * Builds an explicit Intent for this activity from the caller's context.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,ContactActivity::class.java))
        }
    }
}
