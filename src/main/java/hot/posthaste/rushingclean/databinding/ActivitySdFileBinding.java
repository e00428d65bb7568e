/*
 * Exposes a refresh container and a list from one layout as final fields, and inflates that layout
 * through data binding. A subclass constructor assigns both fields once, so later code reads them
 * without searching the view tree again.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hot.posthaste.rushingclean.R;

public abstract class ActivitySdFileBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  protected ActivitySdFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  public static ActivitySdFileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // If root is given, it supplies layout parameters even when attachToRoot is false; the null
    // last argument passes no binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sd_file, root, attachToRoot,
        null);
  }

  public static ActivitySdFileBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not resolved until a caller
    // attaches the view.
    return inflate(inflater, null, false);
  }
}
