/*
 * Wraps the activity_sd_type layout without keeping any child references, so its views are reached
 * only through the inherited root. The static methods inflate that layout and return its binding.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ActivitySdTypeBinding extends ViewDataBinding {
  protected ActivitySdTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySdTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lends layout parameters whether or not the view is attached to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sd_type, root, attachToRoot,
        null);
  }

  public static ActivitySdTypeBinding inflate(LayoutInflater inflater) {
    // Inflates detached and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }
}
