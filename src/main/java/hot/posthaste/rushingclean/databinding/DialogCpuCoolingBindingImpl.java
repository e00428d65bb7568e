/*
 * Looks up the button and both text views under root and passes them to the abstract binding;
 * nothing is observed or bound afterwards.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class DialogCpuCoolingBindingImpl extends DialogCpuCoolingBinding {
  public DialogCpuCoolingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // An absent id leaves the matching field null.
    super(bindingComponent, root, 0, root.findViewById(R.id.close), root.findViewById(R.id.result),
        root.findViewById(R.id.temperature));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
