/*
 * Looks the four views up by id under root and hands them to the parent constructor; an id missing
 * from the layout would leave that field null.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ActivityCommonRvBindingImpl extends ActivityCommonRvBinding {
  public ActivityCommonRvBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.allSize),
        root.findViewById(R.id.ivBack), root.findViewById(R.id.rv), root.findViewById(R.id.title));
  }

  /**
   * The layout declares no variables, so every id is rejected.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
