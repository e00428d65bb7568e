/*
 * Gives access to the inflated activity_splash layout only through the inherited root view,
 * because it keeps no child references. Static factories inflate the layout with or without a
 * parent.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Root supplies layout parameters whether or not attachToRoot adds the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot,
        null);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // No parent means the root element's layout_ attributes stay unresolved until the view is
    // attached.
    return inflate(inflater, null, false);
  }
}
