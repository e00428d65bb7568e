/*
 * Gives typed access to four views of activity_common_rv: a back image, a title, a total-size text
 * and a RecyclerView. The fields are final and set once in the constructor, so they always point
 * at the views of this one inflation.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hot.posthaste.rushingclean.R;

public abstract class ActivityCommonRvBinding extends ViewDataBinding {
  public final TextView allSize;

  public final ImageView ivBack;

  public final RecyclerView rv;

  public final TextView title;

  protected ActivityCommonRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allSize, ImageView ivBack, RecyclerView rv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSize = allSize;
    this.ivBack = ivBack;
    this.rv = rv;
    this.title = title;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; either way the binding returned
   * wraps the layout's own root view.
   */
  public static ActivityCommonRvBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_rv, root, attachToRoot, null);
  }

  public static ActivityCommonRvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
