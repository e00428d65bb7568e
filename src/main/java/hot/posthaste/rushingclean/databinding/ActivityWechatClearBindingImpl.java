/*
 * Finds each of the twelve views under root by id and forwards them to the abstract binding in the
 * parent constructor's parameter order; it has no variables and no observable fields.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.R;

public class ActivityWechatClearBindingImpl extends ActivityWechatClearBinding {
  public ActivityWechatClearBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A lookup returns null for an absent id, and a view of the wrong class throws
    // ClassCastException before the object is built.
    super(bindingComponent, root, 0, root.findViewById(R.id.clearBack),
        root.findViewById(R.id.clearFront), root.findViewById(R.id.fxLL),
        root.findViewById(R.id.huanchongTv), root.findViewById(R.id.lajiTv),
        root.findViewById(R.id.oneKeyClear), root.findViewById(R.id.rv),
        root.findViewById(R.id.titleBack), root.findViewById(R.id.topCleanSize),
        root.findViewById(R.id.topclearLL), root.findViewById(R.id.totalSize),
        root.findViewById(R.id.unit));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
