/*
 * Abstract data binding exposing seven text views of a detail summary layout and a public view
 * model field. It reserves three observation slots in the superclass for values a subclass
 * watches.
 */
package app.databinding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailSummaryBinding extends ViewDataBinding {
  public final ShellTextView textFive;

  public final ShellTextView textFour;

  public final ShellTextView textOne;

  public final ShellTextView textSeven;

  public final ShellTextView textSix;

  public final ShellTextView textThree;

  public final ShellTextView textTwo;

  public ContractViewModel2 mViewModel;

  public DetailSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      ShellTextView textOne, ShellTextView textTwo, ShellTextView textThree,
      ShellTextView textFour, ShellTextView textFive, ShellTextView textSix,
      ShellTextView textSeven) {
    // The last argument sets the number of local observation slots to three, so a subclass
    // registers observed values under indices 0 to 2.
    super(_bindingComponent, _root, 3);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }
}
