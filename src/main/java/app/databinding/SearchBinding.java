/*
 * Base binding for the approval hierarchy screen. It holds a title text view, a ComposeView, a
 * RecyclerView, a clear button and a footer text view, plus hint, query and view model variables
 * that subclasses store through the abstract setters and bind to those views. No observable local
 * fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.viewmodel.ApprovalWorkflowViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;

public abstract class SearchBinding extends ViewDataBinding {
	public String hint;
	public String query;
	public ApprovalWorkflowViewModel viewModel;
	public final ShellImageButton clearButton;
	public final ComposeView composeView;
	public final ShellTextView footerView;
	public final RecyclerView recyclerView;
	public final ShellTextView titleView;

	public SearchBinding(final DataBindingComponent bindingComponent, final View root, final ShellTextView titleView, final ComposeView composeView, final RecyclerView recyclerView, final ShellImageButton clearButton, final ShellTextView footerView) {
		super((DataBindingComponent) bindingComponent, root, 0);
		this.titleView = titleView;
		this.composeView = composeView;
		this.recyclerView = recyclerView;
		this.clearButton = clearButton;
		this.footerView = footerView;
	}

	public abstract void setHint(final String p0);

	public abstract void setQuery(final String p0);

	public abstract void setViewModel(final ApprovalWorkflowViewModel p0);
}
