/*
 * Concrete binding for dialog_ball with no lookups, no variables and an empty update step.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogBallBindingImpl extends DialogBallBinding {
  public DialogBallBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
