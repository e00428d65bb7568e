/*
 * Exposes the single TextView tv of activity_privacy_policy, through which the screen sets its
 * text. The field is final and filled once; both inflate forms end in inflateInternal, the short
 * one with no parent.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  public final TextView tv;

  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_policy, root,
        attachToRoot, null);
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
