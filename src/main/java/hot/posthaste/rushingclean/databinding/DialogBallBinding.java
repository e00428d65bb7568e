/*
 * Wraps the dialog_ball layout without child references, so its views are reached from the
 * inherited root. The two static methods inflate it into a binding.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class DialogBallBinding extends ViewDataBinding {
  protected DialogBallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogBallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ball, root, attachToRoot,
        null);
  }

  public static DialogBallBinding inflate(LayoutInflater inflater) {
    // Convenience overload that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }
}
