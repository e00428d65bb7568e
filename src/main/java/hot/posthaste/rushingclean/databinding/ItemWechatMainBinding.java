/*
 * Base binding for the item_wechat_main layout, holding its icon image and its name and size texts
 * as final fields set once by the constructor; the static inflate methods inflate that layout
 * through inflateInternal with a null binding component.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemWechatMainBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView name;

  public final TextView size;

  protected ItemWechatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.size = size;
  }

  public static ItemWechatMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wechat_main, root, attachToRoot, null);
  }

  /**
   * No parent and attachToRoot false: placing the returned root is up to the caller.
   */
  public static ItemWechatMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
