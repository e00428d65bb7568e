/*
 * Base activity that builds its data binding and ViewModel by reflection from the two type
 * arguments a subclass passes in. onCreate sets a light status bar with a white background, then
 * builds the binding, then calls the subclass's initData, then registers the activity with App.
 * This order means initData can already use binding. It also offers a full-screen loading dialog
 * that cannot be cancelled, plus helpers that fill a title view and an optional back button in the
 * inflated layout.
 */
package hot.posthaste.rushingclean.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jaeger.library.StatusBarUtil

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.util.BallDialog
import hot.posthaste.rushingclean.app.App

import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<B : ViewDataBinding, VM : ViewModel> :
    AppCompatActivity() {
    abstract fun initData()
    lateinit var binding: B
    lateinit var vm: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //黑色主题色
        StatusBarUtil.setLightMode(this)
        //--> 白色背景
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0)

        buildBinding()
        initData()

        App.addActivity(this)
    }

    lateinit var dialogBall: BallDialog
    /**
     * Each call makes a new dialog and replaces the stored reference, so dismissBallDialog only
     * closes the most recent one.
     */
    fun showBallDialog() {
        dialogBall = BallDialog {

        }
        dialogBall.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparentFullScreen)
        // Because the user cannot cancel it, the dialog stays until dismissBallDialog is called.
        dialogBall.isCancelable = false
        dialogBall.show(supportFragmentManager, "BallDialog")
    }

    fun dismissBallDialog() {
        // This check makes dismissing safe when no dialog was ever shown.
        if (::dialogBall.isInitialized) {
            dialogBall.dismiss()
        }
    }

    /**
     *  java的反射处理ViewBinding，从而达到快速布局解决方案
     * */
    private fun buildBinding() {
        // 获取class的带有泛型的父类(type位置)
        val type = javaClass.genericSuperclass as ParameterizedType
        // 获取类的真实的泛型，因为本类中的泛型不一定有就超级父类的泛型
        val actualTypeArguments = type.actualTypeArguments
        // The subclass must extend this class directly with two concrete type arguments. Otherwise
        // the cast to ParameterizedType or this size check throws.
        if (actualTypeArguments.size != 2) throw IllegalArgumentException("actualTypeArguments.length != 2")

        // 以下的actualTypeArguments[0]和actualTypeArguments[1]是强制转换成class类型的
        // 根据上面得出的结果, 泛型实际上有两个, 第一个是ViewBinding, 第二个是ViewModel, 所以也可以根据[0]和[1]取出
        val vbCls = actualTypeArguments[0]
        // 实例vb
        if (vbCls != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(vbCls as Class<*>)) {
            try {
                // Generated binding classes have a static inflate(LayoutInflater) method, which is
                // why invoke below is called with a null receiver.
                val m = vbCls.getDeclaredMethod("inflate", LayoutInflater::class.java)
                m.isAccessible = true
                binding = m.invoke(null, layoutInflater) as B
                setContentView(binding.root)
            } catch (e: Exception) {
                // The exception is only printed, so binding stays uninitialized and a later access
                // throws UninitializedPropertyAccessException.
                e.printStackTrace()
            }
        }
        val vmCls = actualTypeArguments[1] as Class<*>
        // A subclass that passes plain ViewModel, as MainActivity does, gets no vm, and reading vm
        // would throw.
        if (vmCls != ViewModel::class.java && ViewModel::class.java.isAssignableFrom(vmCls)) {
            val provider = ViewModelProvider(this)
            // ViewModelProvider(this) scopes the ViewModel to this activity, so it is reused
            // across configuration changes.
            vm = provider[(vmCls) as Class<ViewModel>] as VM
        }
    }

    protected open fun setHead(msg: String?) {
        binding.root.findViewById<TextView>(R.id.title).text = msg
    }

    protected open fun setHead(msg: Int) {
        binding.root.findViewById<TextView>(R.id.title).text = getString(msg)
    }

    protected open fun setHead(msg: String, back: Boolean) {
        // The back-button variants use a safe call on the title view; the ivBack view must still
        // exist when back is true.
        binding.root.findViewById<TextView>(R.id.title)?.text = msg
        if (back) {
            binding.root.findViewById<ImageView>(R.id.ivBack).apply {
                visibility = View.VISIBLE
                // Tapping the back icon closes this activity.
                setOnClickListener {
                    finish()
                }
            }
        }
    }

    protected open fun setHead(msg: Int, back: Boolean) {
        binding.root.findViewById<TextView>(R.id.title)?.text = getString(msg)
        if (back) {
            binding.root.findViewById<ImageView>(R.id.ivBack).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    finish()
                }
            }
        }
    }
}
