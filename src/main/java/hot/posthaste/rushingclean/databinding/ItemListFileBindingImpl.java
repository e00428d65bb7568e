/*
 * Binds one FileBean to an item_list_file row: setVariable stores it under BR.data and requests a
 * rebind, after which executeBindings writes the bean's name into name and loads its check value
 * into the check image.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.BR;
import hot.posthaste.rushingclean.R;
import hot.posthaste.rushingclean.data.FileBean;
import hot.posthaste.rushingclean.extension.ImageViewKtKt;

public class ItemListFileBindingImpl extends ItemListFileBinding {
  private FileBean mData;

  public ItemListFileBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.check), root.findViewById(R.id.iv),
        root.findViewById(R.id.name), root.findViewById(R.id.time));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      mData = (FileBean) variable;
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only name and check are written here; iv and time are not touched.
    if (mData != null) {
      name.setText(mData.getName());
      ImageViewKtKt.loadImage(check, mData.getCheck());
    }
  }
}
