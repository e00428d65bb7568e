/*
 * Looks up delete and rv by id under root; a missing id would leave its field null.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ActivityListBindingImpl extends ActivityListBinding {
  public ActivityListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.delete), root.findViewById(R.id.rv));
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
