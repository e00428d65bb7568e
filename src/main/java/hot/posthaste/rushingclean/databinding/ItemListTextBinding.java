/*
 * Base binding for the item_list_text layout: it holds the click, name, packageName and time texts
 * and the icon image as final fields set once by the constructor, and its inflate methods inflate
 * that layout through inflateInternal with no binding component.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemListTextBinding extends ViewDataBinding {
  public final TextView click;

  public final ImageView icon;

  public final TextView name;

  public final TextView packageName;

  public final TextView time;

  protected ItemListTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView click, ImageView icon, TextView name, TextView packageName, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.click = click;
    this.icon = icon;
    this.name = name;
    this.packageName = packageName;
    this.time = time;
  }

  public static ItemListTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_text, root, attachToRoot, null);
  }

  /**
   * Passes a null parent and false, so the caller must attach the returned root itself.
   */
  public static ItemListTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
