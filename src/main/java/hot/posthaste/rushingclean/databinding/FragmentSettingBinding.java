/*
 * Exposes six text views from fragment_setting as final fields and inflates that layout into its
 * binding. The subclass constructor assigns all six once, so callers read them without searching
 * the tree again.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  public final TextView toAppUpdate;

  public final TextView toContact;

  public final TextView toPrivacyPolicy;

  public final TextView toScore;

  public final TextView toShare;

  public final TextView toUserAgreement;

  /**
   * All six parameters are TextViews, so any reordering compiles and silently swaps fields; the
   * order must match the subclass call.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toAppUpdate, TextView toContact, TextView toPrivacyPolicy, TextView toScore,
      TextView toShare, TextView toUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toAppUpdate = toAppUpdate;
    this.toContact = toContact;
    this.toPrivacyPolicy = toPrivacyPolicy;
    this.toScore = toScore;
    this.toShare = toShare;
    this.toUserAgreement = toUserAgreement;
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Root supplies layout parameters when it is not null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot,
        null);
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }
}
