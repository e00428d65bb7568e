package hot.posthaste.rushingclean.activity.home

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.databinding.DialogCpuCoolingBinding

/**
 * CPU cooling: stops the other apps' background processes like OneKeyClearDialog and shows the
 * battery temperature with how many apps it stopped. Closing calls finishListener.
 */
class CPUCoolingDialog(private val finishListener: () -> Unit) : DialogFragment() {
    private lateinit var binding: DialogCpuCoolingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_cpu_cooling,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The sticky battery broadcast gives the temperature in tenths of a degree Celsius.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val temperature = (battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f
        binding.temperature.text = "电池温度：${temperature}°C"
        binding.result.text = "已停止${OneKeyClearDialog.killBackgroundApps(context)}个后台应用"
        binding.close.setOnClickListener {
            finishListener()
            dismiss()
        }
    }
}
