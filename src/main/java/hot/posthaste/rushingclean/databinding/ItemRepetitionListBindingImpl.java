/*
 * Holds one list of RepetitionFile under BR.data for an item_repetition_list row; setVariable
 * stores the list and requests a rebind, but executeBindings writes nothing from it.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import hot.posthaste.rushingclean.BR;
import hot.posthaste.rushingclean.R;
import hot.posthaste.rushingclean.data.RepetitionFile;

import java.util.List;

public class ItemRepetitionListBindingImpl extends ItemRepetitionListBinding {
  private List<RepetitionFile> mData;

  public ItemRepetitionListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.num), root.findViewById(R.id.rv));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.data == variableId) {
      // The element type is not checked at run time, so any List is accepted here; an object that
      // is not a List throws ClassCastException.
      mData = (List<RepetitionFile>) variable;
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout shows none of the group's values itself: RepetitionListListAdapter fills num and
    // the nested list by hand.
  }
}
