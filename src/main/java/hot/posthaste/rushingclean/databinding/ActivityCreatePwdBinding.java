/*
 * Exposes the confirm button and the two password fields of activity_create_pwd, pwd and pwdAgain,
 * so an activity can read both entries and react to the button. The fields are final and filled
 * once by the subclass's constructor.
 */
package hot.posthaste.rushingclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import hot.posthaste.rushingclean.R;

public abstract class ActivityCreatePwdBinding extends ViewDataBinding {
  public final Button confirm;

  public final EditText pwd;

  public final EditText pwdAgain;

  protected ActivityCreatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirm, EditText pwd, EditText pwdAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.pwd = pwd;
    this.pwdAgain = pwdAgain;
  }

  /**
   * Returns the binding for the inflated layout; with attachToRoot false the caller decides where
   * the root goes.
   */
  public static ActivityCreatePwdBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_pwd, root, attachToRoot, null);
  }

  public static ActivityCreatePwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
