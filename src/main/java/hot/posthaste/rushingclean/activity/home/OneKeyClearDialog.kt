package hot.posthaste.rushingclean.activity.home

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.databinding.DialogOnekeyClearBinding

/**
 * One-key speed-up: stops the background processes of the other running apps and shows how many
 * apps it stopped. Closing calls finishListener.
 */
class OneKeyClearDialog(private val finishListener: () -> Unit) : DialogFragment() {
    private lateinit var binding: DialogOnekeyClearBinding

    companion object {
        /**
         * Kills the background processes of every package with a running process except this
         * app's own, and returns how many packages that was.
         */
        fun killBackgroundApps(context: Context): Int {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A process without a package list is named after its package ("pkg" or "pkg:remote").
            val packages = manager.runningAppProcesses.orEmpty().flatMap {
                it.pkgList?.toList() ?: listOfNotNull(it.processName?.substringBefore(':'))
            }.toSet() - context.packageName
            packages.forEach { manager.killBackgroundProcesses(it) }
            return packages.size
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_onekey_clear,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.result.text = "已停止${killBackgroundApps(requireContext())}个后台应用"
        binding.close.setOnClickListener {
            finishListener()
            dismiss()
        }
    }
}
