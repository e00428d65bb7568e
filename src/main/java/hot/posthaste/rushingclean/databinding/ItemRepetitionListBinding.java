/*
 * Base binding for the item_repetition_list layout, holding its num text and the nested
 * RecyclerView rv as final fields; the static inflate methods inflate that layout and return its
 * binding, the one-argument form with a null parent and no attaching.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hot.posthaste.rushingclean.R;

public abstract class ItemRepetitionListBinding extends ViewDataBinding {
  public final TextView num;

  public final RecyclerView rv;

  protected ItemRepetitionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView num, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.num = num;
    this.rv = rv;
  }

  public static ItemRepetitionListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_repetition_list, root, attachToRoot, null);
  }

  public static ItemRepetitionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
