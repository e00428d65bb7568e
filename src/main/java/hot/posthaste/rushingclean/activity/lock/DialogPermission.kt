package hot.posthaste.rushingclean.activity.lock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import hot.posthaste.rushingclean.R

/**
 * Tells the user that the app lock needs usage access. The button closes the dialog and calls the
 * listener, which opens the settings screen to grant it.
 */
class DialogPermission(context: Context) : Dialog(context) {

    fun interface onClickListener {
        fun onClick()
    }

    private var listener: onClickListener? = null

    /**
     * Takes an object or a lambda alike. It may be set after show(); the button reads it when
     * tapped.
     */
    fun setOnClickListener(listener: onClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permission)
        findViewById<Button>(R.id.open).setOnClickListener {
            dismiss()
            listener?.onClick()
        }
    }
}
