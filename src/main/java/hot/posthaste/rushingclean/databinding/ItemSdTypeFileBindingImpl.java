/*
 * Binds one SDFileBean to an item_sd_type_file row: setVariable stores it under BR.data and
 * requests a rebind, and executeBindings writes its name, formatted size and formatted date.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.BR;
import hot.posthaste.rushingclean.R;
import hot.posthaste.rushingclean.data.SDFileBean;
import hot.posthaste.rushingclean.extension.LongKtKt;
import hot.posthaste.rushingclean.utils.DateUtil;

public class ItemSdTypeFileBindingImpl extends ItemSdTypeFileBinding {
  private SDFileBean mData;

  public ItemSdTypeFileBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.date),
        root.findViewById(R.id.edit_image), root.findViewById(R.id.name),
        root.findViewById(R.id.rightviews), root.findViewById(R.id.size));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      mData = (SDFileBean) variable;
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    if (mData != null) {
      name.setText(mData.getName());
      // transformUnit joins number and unit, so 1536 bytes shows as 1.50KB and 512 bytes as 512B.
      size.setText(LongKtKt.transformUnit(mData.getSize()));
      // The date goes through DateUtil.formatDateString; editImage and rightviews are never
      // written here.
      date.setText(DateUtil.INSTANCE.formatDateString(mData.getDate()));
    }
  }
}
