/*
 * Binding for item_repetition_file with no bound variable: setVariable refuses every id by
 * returning false and executeBindings writes nothing, so the check, name and time views are never
 * filled here.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ItemRepetitionFileBindingImpl extends ItemRepetitionFileBinding {
  public ItemRepetitionFileBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.check), root.findViewById(R.id.name),
        root.findViewById(R.id.time));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
