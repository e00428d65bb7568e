/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding), which no
 * registry serves: holds the root view and runs the binding's executeBindings when a variable
 * changes.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private final View mRoot;
  private boolean mPendingRebind;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  public View getRoot() {
    return mRoot;
  }

  /** Sets the variable with the given BR id; false when this layout has no such variable. */
  public abstract boolean setVariable(int variableId, Object value);

  protected abstract void executeBindings();

  /** Marks the views stale; they are refreshed on the next frame or executePendingBindings. */
  protected void requestRebind() {
    if (!mPendingRebind) {
      mPendingRebind = true;
      mRoot.post(this::executePendingBindings);
    }
  }

  public void executePendingBindings() {
    if (mPendingRebind) {
      mPendingRebind = false;
      executeBindings();
    }
  }
}
