/*
 * Abstract binding for an obligation list item. It holds two text views, their container and the
 * Obligation shown in them; setObligation is left to a subclass, and inflate builds a binding from
 * the item layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.obligationdata.Obligation;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ObligationBinding extends ViewDataBinding {
  public static final int INITIAL_STATE;

  public final ConstraintLayout container;

  public final ShellTextView text1;

  public final ShellTextView text2;

  public Obligation mObligation;

  static {
    INITIAL_STATE = 0;
  }

  public ObligationBinding(DataBindingComponent _bindingComponent, View _root,
      ShellTextView text1, ShellTextView text2, ConstraintLayout container) {
    // Zero observation slots, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.text1 = text1;
    this.text2 = text2;
    this.container = container;
  }

  public abstract void setObligation(Obligation obligation);

  /**
   * Returns the current mObligation field, which is null until something assigns it.
   */
  public Obligation getObligation() {
    return mObligation;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true the inflated view is added to root; no
   * binding component is passed.
   */
  public static ObligationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_obligation_list_view_holder,
        root, attachToRoot, null);
  }
}
