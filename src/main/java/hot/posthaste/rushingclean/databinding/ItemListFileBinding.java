/*
 * Base binding for the item_list_file layout: it holds the check, iv, name and time views as final
 * fields, and its static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal with no binding component and return its binding.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemListFileBinding extends ViewDataBinding {
  public final ImageView check;

  public final ImageView iv;

  public final TextView name;

  public final TextView time;

  protected ItemListFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, ImageView iv, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.iv = iv;
    this.name = name;
    this.time = time;
  }

  public static ItemListFileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_file, root, attachToRoot, null);
  }

  public static ItemListFileBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any container and the view is not attached.
    return inflate(inflater, null, false);
  }
}
