/*
 * pwdAgain is found under the layout id pwd_again; the three lookups run once, in the constructor.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ActivityCreatePwdBindingImpl extends ActivityCreatePwdBinding {
  public ActivityCreatePwdBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.confirm), root.findViewById(R.id.pwd),
        root.findViewById(R.id.pwd_again));
  }

  /**
   * No layout variables exist, so any id is refused.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
