/*
 * Holds an icon, a name label and a switch from item_app_lock as final fields, and inflates that
 * layout into its binding with or without a parent view.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemAppLockBinding extends ViewDataBinding {
  public final ImageView appIcon;

  public final TextView appName;

  public final SwitchCompat switchCompat;

  /**
   * The order is image, text, switch; the subclass must pass the views in exactly this order.
   */
  protected ItemAppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, SwitchCompat switchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.switchCompat = switchCompat;
  }

  public static ItemAppLockBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the view proper layout parameters without
    // adding it to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_app_lock, root, attachToRoot, null);
  }

  public static ItemAppLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
