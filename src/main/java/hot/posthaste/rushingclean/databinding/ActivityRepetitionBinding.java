/*
 * Holds the TabLayout tablayout and the ViewPager2 viewpager of activity_repetition, so a screen
 * can pair tabs with pages. Both fields are final and set once by the subclass's constructor.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hot.posthaste.rushingclean.R;

public abstract class ActivityRepetitionBinding extends ViewDataBinding {
  public final TabLayout tablayout;

  public final ViewPager2 viewpager;

  protected ActivityRepetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tablayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  public static ActivityRepetitionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_repetition, root, attachToRoot, null);
  }

  /**
   * Passes no parent and does not attach, so the caller adds the root view itself.
   */
  public static ActivityRepetitionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
