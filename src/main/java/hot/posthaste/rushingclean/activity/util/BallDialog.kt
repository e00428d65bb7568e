/*
 * A DialogFragment that inflates the dialog_ball layout through data binding and takes a
 * finishListener callback, which defaults to a no-op. When it is restored from saved state it
 * closes itself at once.
 */
package hot.posthaste.rushingclean.activity.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.databinding.DialogBallBinding

class BallDialog(private val finishListener: () -> Unit = {}) : DialogFragment() {
    private lateinit var binding: DialogBallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored with a recreated screen: no caller holds this one to close it, so it closes now.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment adds the returned root view to its
        // window itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_ball,
            container,
            false
        )
        return binding.root
    }
}
