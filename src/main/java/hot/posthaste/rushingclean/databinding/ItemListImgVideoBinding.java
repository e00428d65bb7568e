/*
 * Base binding for the item_list_img_video layout, holding its check and iv images and its time
 * text, with static inflate methods that inflate that layout and return its binding; the
 * one-argument form passes null and false, so the row gets no parent and is not attached.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemListImgVideoBinding extends ViewDataBinding {
  public final ImageView check;

  public final ImageView iv;

  public final TextView time;

  protected ItemListImgVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, ImageView iv, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.iv = iv;
    this.time = time;
  }

  public static ItemListImgVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_img_video, root, attachToRoot, null);
  }

  public static ItemListImgVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
