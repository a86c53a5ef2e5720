/*
 * Abstract binding that holds five ShellTextView references from its layout and a
 * ContractViewModel2 variable; subclasses implement setViewModel to decide how the model reaches
 * those views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.contract.viewmodel.ContractViewModel2;

import com.cynovia.view.widgets.ShellTextView;

public abstract class ContactBinding extends ViewDataBinding {

	public ContractViewModel2 viewModel;

	public final ShellTextView nameView;
	
	public final ShellTextView emailView;
	
	public final ShellTextView phoneView;
	
	public final ShellTextView addressView;
	
	public final ShellTextView notesView;

	public ContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView nameView, ShellTextView emailView, ShellTextView phoneView, ShellTextView addressView, ShellTextView notesView) {
		// Passes 4 as the number of observable field slots a subclass may track through the base
		// class.
		super(bindingComponent, root, 4);
		this.nameView = nameView;
		this.emailView = emailView;
		this.phoneView = phoneView;
		this.addressView = addressView;
		this.notesView = notesView;
	}
	
	public abstract void setViewModel(ContractViewModel2 viewModel);
}
