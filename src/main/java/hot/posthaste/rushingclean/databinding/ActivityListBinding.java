/*
 * Holds the delete button and the RecyclerView of activity_list, so a list screen can fill the
 * list and handle the button without findViewById. Both fields are final and set once in the
 * constructor.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hot.posthaste.rushingclean.R;

public abstract class ActivityListBinding extends ViewDataBinding {
  public final Button delete;

  public final RecyclerView rv;

  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button delete, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.rv = rv;
  }

  /**
   * With attachToRoot true the layout is added to root; the returned binding wraps the layout's
   * own root view in both cases.
   */
  public static ActivityListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, null);
  }

  public static ActivityListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
