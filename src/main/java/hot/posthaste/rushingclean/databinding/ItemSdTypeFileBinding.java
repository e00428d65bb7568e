/*
 * Base binding for the item_sd_type_file layout: it holds the date, name and size texts, the
 * editImage image and the rightviews LinearLayout as final fields set once in the constructor, and
 * its static inflate methods inflate that layout through inflateInternal with a null binding
 * component.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemSdTypeFileBinding extends ViewDataBinding {
  public final TextView date;

  public final ImageView editImage;

  public final TextView name;

  public final LinearLayout rightviews;

  public final TextView size;

  protected ItemSdTypeFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, ImageView editImage, TextView name, LinearLayout rightviews, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.editImage = editImage;
    this.name = name;
    this.rightviews = rightviews;
    this.size = size;
  }

  public static ItemSdTypeFileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sd_type_file, root, attachToRoot,
        null);
  }

  /**
   * Delegates with a null parent and attachToRoot false, so the returned root is not added to any
   * container.
   */
  public static ItemSdTypeFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
