/*
 * Connects an already inflated view tree to its abstract binding by finding two children by id,
 * and accepts no variables.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ActivityRepetitionBindingImpl extends ActivityRepetitionBinding {
  public ActivityRepetitionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Zero means no observable fields are watched; a lookup for an id that root lacks yields null.
    super(bindingComponent, root, 0, root.findViewById(R.id.tablayout),
        root.findViewById(R.id.viewpager));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
