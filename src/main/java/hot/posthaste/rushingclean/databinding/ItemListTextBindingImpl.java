/*
 * Binds one AppListEntity to an item_list_text row: setVariable keeps the entity under BR.data and
 * requests a rebind, and executeBindings fills the icon, name, package name, times and button from
 * it.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.BR;
import hot.posthaste.rushingclean.R;
import hot.posthaste.rushingclean.data.AppListEntity;
import hot.posthaste.rushingclean.extension.ImageViewKtKt;

public class ItemListTextBindingImpl extends ItemListTextBinding {
  private AppListEntity mData;

  public ItemListTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.click), root.findViewById(R.id.icon),
        root.findViewById(R.id.name), root.findViewById(R.id.packageName), root.findViewById(R.id.time));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      mData = (AppListEntity) variable;
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    if (mData != null) {
      // A null icon clears the image, so rebinding to an entity with no icon does not keep the
      // previous picture.
      if (mData.getAppIcon() != null) {
        ImageViewKtKt.loadImage(icon, mData.getAppIcon());
      } else {
        icon.setImageDrawable(null);
      }
      name.setText(mData.getAppName());
      packageName.setText(mData.getPackageName());
      time.setText(mData.getTimes());
      // An APK row has no button text, so it shows no button.
      click.setText(mData.getClickName());
      // Visibility follows the same getClickName value as the text: null hides the button, and any
      // other value, even an empty one, shows it.
      click.setVisibility(mData.getClickName() == null ? View.GONE : View.VISIBLE);
    }
  }
}
