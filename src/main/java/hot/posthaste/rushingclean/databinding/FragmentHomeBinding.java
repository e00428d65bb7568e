/*
 * Keeps the list view from fragment_home as a final field. The static methods inflate that layout
 * through data binding and return the matching binding.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hot.posthaste.rushingclean.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final RecyclerView rv;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Root lends layout parameters even when the view is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot,
        null);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // Convenience overload that uses no parent.
    return inflate(inflater, null, false);
  }
}
