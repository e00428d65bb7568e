/*
 * Binding for activity_laji that keeps no view fields; callers work with getRoot(). Both inflate
 * forms go through inflateInternal, the short one with no parent and no attach.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ActivityLajiBinding extends ViewDataBinding {
  protected ActivityLajiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityLajiBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_laji, root, attachToRoot,
        null);
  }

  public static ActivityLajiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
