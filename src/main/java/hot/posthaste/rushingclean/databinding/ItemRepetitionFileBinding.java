/*
 * Base binding for the item_repetition_file layout, exposing its check image and its name and time
 * texts as final fields; the static inflate methods inflate that layout through inflateInternal,
 * passing a null binding component.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemRepetitionFileBinding extends ViewDataBinding {
  public final ImageView check;

  public final TextView name;

  public final TextView time;

  protected ItemRepetitionFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.name = name;
    this.time = time;
  }

  public static ItemRepetitionFileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_repetition_file, root, attachToRoot, null);
  }

  /**
   * Shorthand for a detached row: null parent, attachToRoot false.
   */
  public static ItemRepetitionFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
