/*
 * Keeps the tab strip and the ViewPager of the activity_app_lock layout as final fields, so
 * callers reach them without findViewById. The inflate methods let ViewDataBinding build the
 * concrete binding for that layout, and its constructor fills the fields.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hot.posthaste.rushingclean.R;

public abstract class ActivityAppLockBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected ActivityAppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivityAppLockBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_lock, root, attachToRoot, null);
  }

  /**
   * Passes no parent and does not attach, so the caller must add the root view itself, as
   * setContentView does.
   */
  public static ActivityAppLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
