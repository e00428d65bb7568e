/*
 * Exposes a button, a description label, an icon and a name label from item_home as final fields,
 * and inflates that layout into a binding with or without a parent.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemHomeBinding extends ViewDataBinding {
  public final Button clear;

  public final TextView desc;

  public final ImageView icon;

  public final TextView name;

  /**
   * Parameters run button, desc, icon, name; desc and name are both TextViews, so swapping them
   * would compile unnoticed.
   */
  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clear, TextView desc, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
  }

  public static ItemHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home, root, attachToRoot, null);
  }

  public static ItemHomeBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }
}
