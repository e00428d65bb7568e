package hot.posthaste.rushingclean.activity.home.wechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.databinding.DialogWechatScanAnimBinding
import hot.posthaste.rushingclean.extension.transformUnit

/**
 * Shows the running total while WeChat's folders are scanned. Results may arrive before the view
 * exists or before the dialog is shown, so the total is kept here and the close is remembered.
 */
class WechatScanAnimDialog(private val finishListener: () -> Unit) : DialogFragment() {
    private var binding: DialogWechatScanAnimBinding? = null
    private var total: Long = 0
    private var finished = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogWechatScanAnimBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_wechat_scan_anim,
            container,
            false
        )
        this.binding = binding
        binding.size.text = total.transformUnit()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // scanFinish came before the dialog was added.
        if (finished) close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Adds one category's bytes to the shown total. */
    fun scanSize(size: Long) {
        total += size
        binding?.size?.text = total.transformUnit()
    }

    /** Ends the scan: closes the dialog now if it is shown, else as soon as it starts. */
    fun scanFinish() {
        if (finished) return
        finished = true
        if (isAdded) close()
    }

    private fun close() {
        dismissAllowingStateLoss()
        finishListener()
    }
}
