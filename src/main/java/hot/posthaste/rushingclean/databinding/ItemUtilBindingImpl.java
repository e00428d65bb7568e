/*
 * Binds one UtilBean to an item_util row: setVariable stores it under BR.data and requests a
 * rebind, and executeBindings loads its icon and sets its name.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.BR;
import hot.posthaste.rushingclean.R;
import hot.posthaste.rushingclean.data.UtilBean;
import hot.posthaste.rushingclean.extension.ImageViewKtKt;

public class ItemUtilBindingImpl extends ItemUtilBinding {
  private UtilBean mData;

  public ItemUtilBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.icon), root.findViewById(R.id.name));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      mData = (UtilBean) variable;
      requestRebind();
      return true;
    }
    // Any other variable id is refused with false, leaving mData as it was.
    return false;
  }

  @Override
  protected void executeBindings() {
    if (mData != null) {
      ImageViewKtKt.loadImage(icon, mData.getIcon());
      name.setText(mData.getName());
    }
  }
}
