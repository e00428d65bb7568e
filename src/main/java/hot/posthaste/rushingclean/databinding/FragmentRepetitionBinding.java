/*
 * Holds a clear button and a list view from fragment_repetition as final fields, and inflates that
 * layout into its binding with or without a parent.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hot.posthaste.rushingclean.R;

public abstract class FragmentRepetitionBinding extends ViewDataBinding {
  public final Button oneKeyClear;

  public final RecyclerView rv;

  /**
   * Parameter order is button then list, matching the subclass call; both fields are set once
   * here.
   */
  protected FragmentRepetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button oneKeyClear, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneKeyClear = oneKeyClear;
    this.rv = rv;
  }

  public static FragmentRepetitionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_repetition, root, attachToRoot, null);
  }

  public static FragmentRepetitionBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }
}
