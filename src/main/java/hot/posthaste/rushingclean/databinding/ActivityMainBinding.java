/*
 * Holds the BottomNavigationView bnv and the ViewPager2 of activity_main, the two views a screen
 * needs to switch pages from the bottom bar. Both fields are final and set once by the subclass's
 * constructor, and inflation goes through ViewDataBinding.inflateInternal.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import hot.posthaste.rushingclean.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final BottomNavigationView bnv;

  public final ViewPager2 viewPager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnv, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnv = bnv;
    this.viewPager = viewPager;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot,
        null);
  }

  /**
   * No parent and no attach, so the caller must add the root itself, for example with
   * setContentView.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
