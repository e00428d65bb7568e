/*
 * Binding for item_repetition_img_video that takes no variables: setVariable returns false for
 * every id and executeBindings does nothing, so the check and iv images are never written here.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ItemRepetitionImgVideoBindingImpl extends ItemRepetitionImgVideoBinding {
  public ItemRepetitionImgVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.check), root.findViewById(R.id.iv));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
