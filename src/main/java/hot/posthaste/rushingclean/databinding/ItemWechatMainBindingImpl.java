/*
 * Binds one FileBean to an item_wechat_main row: setVariable keeps it under BR.data and requests a
 * rebind, and executeBindings then loads its icon and writes its name and size.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.BR;
import hot.posthaste.rushingclean.R;
import hot.posthaste.rushingclean.data.FileBean;
import hot.posthaste.rushingclean.extension.ImageViewKtKt;
import hot.posthaste.rushingclean.extension.LongKtKt;

public class ItemWechatMainBindingImpl extends ItemWechatMainBinding {
  private FileBean mData;

  public ItemWechatMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.icon), root.findViewById(R.id.name),
        root.findViewById(R.id.size));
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
    if (mData != null) {
      ImageViewKtKt.loadImage(icon, mData.getIcon());
      name.setText(mData.getName());
      // The byte count becomes number plus unit, up to GB: 3 * 1024 * 1024 bytes shows as 3.00MB.
      size.setText(LongKtKt.transformUnit(mData.getSize()));
    }
  }
}
