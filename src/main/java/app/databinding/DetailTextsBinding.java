/*
 * Abstract binding for a layout of four text views. It holds the view model that
 * DetailTextsBindingImpl reads in executeBindings and three observation slots that the subclass
 * fills with the view model's LiveData values.
 */
package app.databinding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailTextsBinding extends ViewDataBinding {
  public final ShellTextView firstText;

  public final ShellTextView fourthText;

  public final ShellTextView secondText;

  public final ShellTextView thirdText;

  public ContractViewModel2 mViewModel;

  public DetailTextsBinding(DataBindingComponent _bindingComponent, View _root,
      ShellTextView firstText, ShellTextView secondText, ShellTextView thirdText,
      ShellTextView fourthText) {
    super(_bindingComponent, _root, 3);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * In the shown subclass this stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(ContractViewModel2 viewModel);
}
