/*
 * Abstract binding for a summary layout with a title and four text views inside a root layout. It
 * holds the ContractViewModel2 passed through setViewModel and reserves two observation slots in
 * the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ShellTextView textFour;

  public final ShellTextView textOne;

  public final ShellTextView textThree;

  public final ShellTextView textTwo;

  public final TextView titleText;

  public ContractViewModel2 mViewModel;

  public SummaryBinding2(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView titleText, ShellTextView textOne,
      ShellTextView textTwo, ShellTextView textThree, ShellTextView textFour) {
    // Two local observation slots, which a subclass indexes 0 and 1.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  /**
   * Declared here so callers can set the model through this type without naming the subclass.
   */
  public abstract void setViewModel(ContractViewModel2 viewModel);
}
