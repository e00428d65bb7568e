/*
 * Checks two password fields, stores the password with the lock switched on, then leaves the
 * screen in one of two ways chosen by an intent flag. The two start helpers differ only in whether
 * the caller waits for a result, which arrives under REQUEST_CODE.
 */
package hot.posthaste.rushingclean.activity.lock

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.databinding.ActivityCreatePwdBinding
import hot.posthaste.rushingclean.extension.edit
import hot.posthaste.rushingclean.extension.sharedPreferences
import hot.posthaste.rushingclean.extension.showToast

/**
 * Sets the app-lock password: typed twice, saved once both entries agree. Started from the
 * splash it goes on to MainActivity, otherwise it returns result 1000 to its caller.
 */
class CreatePwdActivity : BaseBindingActivity<ActivityCreatePwdBinding, ViewModel>() {

    companion object {
        private const val FROM_SPLASH = "from_splash"
        /**
         * The preference key the password is saved under.
         */
        const val LOCK_PWD = "lock_pwd"
        const val REQUEST_CODE = 1000

        fun start(context: Context, fromSplash: Boolean) {
            val intent = Intent(context, CreatePwdActivity::class.java)
            intent.putExtra(FROM_SPLASH, fromSplash)
            context.startActivity(intent)
        }

        fun startForResult(activity: Activity, fromSplash: Boolean) {
            val intent = Intent(activity, CreatePwdActivity::class.java)
            intent.putExtra(FROM_SPLASH, fromSplash)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun initData() {
        setHead("设置密码", true)
        binding.confirm.setOnClickListener {
            val pwd = binding.pwd.text.toString()
            val pwdAgain = binding.pwdAgain.text.toString()
            when {
                // Emptiness is checked first, so two empty fields show the empty-password message
                // rather than passing as equal.
                pwd.isEmpty() || pwdAgain.isEmpty() -> "请输入密码".showToast()
                pwd != pwdAgain -> "两次输入的密码不一致".showToast()
                else -> {
                    // The password and the lock state go into the same edit block.
                    sharedPreferences.edit {
                        putString(LOCK_PWD, pwd)
                        putBoolean(CommonPath.LOCK_STATE, true)
                    }
                    if (intent.getBooleanExtra(FROM_SPLASH, false)) {
                        // Coming from the splash, MainActivity is started next and no result is
                        // set.
                        MainActivity.start(this)
                    } else {
                        // Code 1000, equal to REQUEST_CODE, tells a startForResult caller that a
                        // password was saved. Leaving by back keeps the default canceled result.
                        setResult(1000)
                    }
                    finish()
                }
            }
        }
    }
}
