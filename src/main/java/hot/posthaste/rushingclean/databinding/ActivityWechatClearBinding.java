/*
 * Holds twelve final references into the activity_wechat_clear layout: four containers, five
 * labels, a button, an image and a list. Screen code can reach each one without searching the tree
 * again. The static factories inflate the layout through data binding, which returns the concrete
 * binding for that layout; that binding performs the lookups and passes the views to the protected
 * constructor in a fixed order.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hot.posthaste.rushingclean.R;

public abstract class ActivityWechatClearBinding extends ViewDataBinding {
  public final LinearLayout clearBack;

  public final LinearLayout clearFront;

  public final LinearLayout fxLL;

  public final TextView huanchongTv;

  public final TextView lajiTv;

  public final Button oneKeyClear;

  public final RecyclerView rv;

  public final ImageView titleBack;

  public final TextView topCleanSize;

  public final LinearLayout topclearLL;

  public final TextView totalSize;

  public final TextView unit;

  /**
   * Arguments are positional, so two views of the same type passed in swapped order still compile
   * but land in the wrong fields.
   */
  protected ActivityWechatClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearBack, LinearLayout clearFront, LinearLayout fxLL, TextView huanchongTv, TextView lajiTv, Button oneKeyClear, RecyclerView rv, ImageView titleBack, TextView topCleanSize, LinearLayout topclearLL, TextView totalSize, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBack = clearBack;
    this.clearFront = clearFront;
    this.fxLL = fxLL;
    this.huanchongTv = huanchongTv;
    this.lajiTv = lajiTv;
    this.oneKeyClear = oneKeyClear;
    this.rv = rv;
    this.titleBack = titleBack;
    this.topCleanSize = topCleanSize;
    this.topclearLL = topclearLL;
    this.totalSize = totalSize;
    this.unit = unit;
  }

  public static ActivityWechatClearBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When root is given, it supplies layout parameters even if attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wechat_clear, root, attachToRoot, null);
  }

  public static ActivityWechatClearBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }
}
