/*
 * Base binding for the item_repetition_img_video layout, exposing its check and iv images as final
 * fields set once by the constructor; the static inflate methods inflate that layout through
 * inflateInternal with a null binding component, the one-argument form with no parent and no
 * attaching.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ItemRepetitionImgVideoBinding extends ViewDataBinding {
  public final ImageView check;

  public final ImageView iv;

  protected ItemRepetitionImgVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.iv = iv;
  }

  public static ItemRepetitionImgVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_repetition_img_video, root, attachToRoot, null);
  }

  public static ItemRepetitionImgVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
