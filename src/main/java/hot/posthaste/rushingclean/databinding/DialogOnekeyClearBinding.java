/*
 * Holds a close button and a result text view from dialog_onekey_clear as final fields, and
 * inflates that layout into a binding with or without a parent.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class DialogOnekeyClearBinding extends ViewDataBinding {
  public final Button close;

  public final TextView result;

  /**
   * Order matters here: the button comes first, then the text view, matching the subclass call.
   */
  protected DialogOnekeyClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, TextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.result = result;
  }

  public static DialogOnekeyClearBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onekey_clear, root, attachToRoot, null);
  }

  public static DialogOnekeyClearBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from one.
    return inflate(inflater, null, false);
  }
}
