/*
 * Holds the size text view from dialog_wechat_scan_anim as a final field, and offers static
 * factories that inflate the layout into this binding.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class DialogWechatScanAnimBinding extends ViewDataBinding {
  public final TextView size;

  /**
   * The subclass passes in the looked-up view, which is null if the id is missing.
   */
  protected DialogWechatScanAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.size = size;
  }

  public static DialogWechatScanAnimBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wechat_scan_anim, root, attachToRoot, null);
  }

  public static DialogWechatScanAnimBinding inflate(LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }
}
