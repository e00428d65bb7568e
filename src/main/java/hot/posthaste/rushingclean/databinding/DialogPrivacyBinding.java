/*
 * Keeps two buttons, agree and refuse, from the dialog_privacy layout as final fields, and
 * inflates that layout into its binding.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  public final Button agree;

  public final Button refuse;

  /**
   * Both parameters are Buttons, so a swapped argument order would compile and wire up the wrong
   * button.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agree, Button refuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.refuse = refuse;
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot,
        null);
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the view.
    return inflate(inflater, null, false);
  }
}
