/*
 * Base binding for a contract summary. It holds three text views, an included
 * CheckableFieldBinding banner and the Contract variable that a subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.contractdetail.Contract;

public abstract class ContractSummaryBinding extends ViewDataBinding {
	public Contract contract;
	public final ShellTextView nameView;
	public final ShellTextView ownerView;
	public final ShellTextView stageView;
	public final CheckableFieldBinding statusBanner;

	public ContractSummaryBinding(final DataBindingComponent bindingComponent, final View root, final ShellTextView nameView, final ShellTextView ownerView, final ShellTextView stageView, final CheckableFieldBinding checkableFieldBinding) {
		// One local field slot; the subclass handles changes on field 0 in onFieldChange.
		super((DataBindingComponent) bindingComponent, root, 1);
		this.nameView = nameView;
		this.ownerView = ownerView;
		this.stageView = stageView;
		this.statusBanner = checkableFieldBinding;
	}
}
