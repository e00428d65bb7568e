package hot.posthaste.rushingclean.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.util.BallDialog

import java.lang.reflect.ParameterizedType

/**
 * The fragment twin of BaseBindingActivity: subclasses extend it directly with both concrete type
 * arguments, from which the binding is inflated and the ViewModel (scoped to the fragment) made.
 */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {
    abstract fun initData()
    lateinit var binding: B
    lateinit var vm: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val actualTypeArguments = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val vbCls = actualTypeArguments[0] as Class<*>
        val inflate = vbCls.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        binding = inflate.invoke(null, inflater, container, false) as B
        val vmCls = actualTypeArguments[1] as Class<*>
        if (vmCls != ViewModel::class.java && ViewModel::class.java.isAssignableFrom(vmCls)) {
            vm = ViewModelProvider(this)[vmCls as Class<ViewModel>] as VM
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    lateinit var dialogBall: BallDialog
    fun showBallDialog() {
        dialogBall = BallDialog {}
        dialogBall.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen)
        dialogBall.isCancelable = false
        dialogBall.show(childFragmentManager, "BallDialog")
    }

    fun dismissBallDialog() {
        // A dialog of a screen that was recreated meanwhile is no longer added, and is left alone.
        if (::dialogBall.isInitialized && dialogBall.isAdded) {
            dialogBall.dismissAllowingStateLoss()
        }
    }
}
