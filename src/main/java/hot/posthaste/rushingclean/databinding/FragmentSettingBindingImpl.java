/*
 * Finds all six text views under root by id and forwards them in the parent constructor's order;
 * there are no variables, observed fields or binding updates.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {
  public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Each absent id yields a null field.
    super(bindingComponent, root, 0, root.findViewById(R.id.toAppUpdate),
        root.findViewById(R.id.toContact), root.findViewById(R.id.toPrivacyPolicy),
        root.findViewById(R.id.toScore), root.findViewById(R.id.toShare),
        root.findViewById(R.id.toUserAgreement));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
