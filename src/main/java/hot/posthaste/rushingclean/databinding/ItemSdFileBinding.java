/*
 * Base binding for the item_sd_file layout, which exposes no views of its own; the static inflate
 * methods inflate that layout through inflateInternal with a null binding component, and the
 * one-argument form gives a root with no parent that is not attached.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemSdFileBinding extends ViewDataBinding {
  protected ItemSdFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemSdFileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sd_file, root, attachToRoot,
        null);
  }

  public static ItemSdFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
