/*
 * Finds the icon, the name label and the switch under root by id and forwards them; no variables
 * are accepted and binding passes do nothing.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ItemAppLockBindingImpl extends ItemAppLockBinding {
  public ItemAppLockBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A missing id leaves its field null.
    super(bindingComponent, root, 0, root.findViewById(R.id.appIcon),
        root.findViewById(R.id.appName), root.findViewById(R.id.switchCompat));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
