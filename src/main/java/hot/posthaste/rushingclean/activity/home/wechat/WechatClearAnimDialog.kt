/*
 * Shows a byte count, formatted by transformUnit, while a clear runs. The text is set as soon as
 * the view is inflated. CLEAR_DELAY_MS after the view is created, a main-thread handler calls
 * onFinish and closes the dialog.
 */
package hot.posthaste.rushingclean.activity.home.wechat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.databinding.DialogWechatClearAnimBinding
import hot.posthaste.rushingclean.extension.transformUnit

/**
 * Shows the size being cleared for a moment, then calls onFinish and closes.
 */
class WechatClearAnimDialog(private val size: Long, private val onFinish: () -> Unit) :
    DialogFragment() {
    private lateinit var binding: DialogWechatClearAnimBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_wechat_clear_anim,
            container,
            false
        )
        binding.size.text = size.transformUnit()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted once each time a view is created, so the delay counts from view creation and not
        // from when the dialog first becomes visible.
        Handler(Looper.getMainLooper()).postDelayed({
            // Skipped when the screen went away meanwhile.
            if (isAdded) {
                onFinish()
                // dismissAllowingStateLoss lets the dialog close even after the host's state was
                // saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }, CLEAR_DELAY_MS)
    }

    companion object {
        /** How long the size being cleared stays on screen. */
        const val CLEAR_DELAY_MS = 1000L
    }
}
