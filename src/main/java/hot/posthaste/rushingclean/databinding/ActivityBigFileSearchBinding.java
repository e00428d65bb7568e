/*
 * Binding for activity_big_file_search that holds no view fields, so callers only get inflation
 * and getRoot(). inflateInternal has the data binding library create the concrete binding for this
 * layout; the one-argument inflate uses no parent and does not attach.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ActivityBigFileSearchBinding extends ViewDataBinding {
  protected ActivityBigFileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityBigFileSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_big_file_search, root,
        attachToRoot, null);
  }

  public static ActivityBigFileSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
