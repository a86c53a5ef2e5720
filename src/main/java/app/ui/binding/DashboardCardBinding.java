/*
 * Declares the view handles and the contract variable for a dashboard count card: a tinted layout,
 * an icon, a count and a title. DashboardCardBindingImpl2 fills these from a
 * DashboardContractModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.DashboardContractModel;

public abstract class DashboardCardBinding extends ViewDataBinding {
  public DashboardContractModel mContract;

  public final ShellConstraintLayout cardLayout;

  public final ShellTextView countText;

  public final ShellImageView iconImage;

  public final ShellTextView titleText;

  public DashboardCardBinding(View _root, DataBindingComponent _bindingComponent,
      ShellConstraintLayout cardLayout, ShellImageView iconImage, ShellTextView countText,
      ShellTextView titleText) {
    // Zero observable slots: the contract is a plain variable, and changes to it are pushed in
    // through setContract.
    super(_bindingComponent, _root, 0);
    this.cardLayout = cardLayout;
    this.countText = countText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setContract(DashboardContractModel contract);
}
