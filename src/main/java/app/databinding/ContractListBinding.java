/*
 * Base binding for a contract list screen. It keeps nine views as final fields and exposes two
 * variables, an ApprovalViewModel and a FragmentManager, which generated subclasses store through
 * the abstract setters. The fifteen local fields passed to the framework reserve slots for
 * observable values a subclass can watch.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.viewmodel.ApprovalViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellLinearLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class ContractListBinding extends ViewDataBinding {
	public final Group group;
	public final ImageView imageView;
	public final ShellLinearLayout root;
	public final SwipeRefreshLayout refreshLayout;
	public final CustomErrorLayout errorLayout;
	public final Spinner spinner;
	public final ShellTextView subtitleView;
	public final ShellTextView titleView;
	public final ShellTextView emptyView;
	public ApprovalViewModel viewModel;
	public FragmentManager fragment;

	public ContractListBinding(final DataBindingComponent bindingComponent, final View root, final ShellLinearLayout root2, final Spinner spinner, final SwipeRefreshLayout refreshLayout, final ShellTextView emptyView, final CustomErrorLayout errorLayout, final ImageView imageView, final Group group, final ShellTextView shellTextView, final ShellTextView shellTextView2) {
		// Fifteen is the number of observable local field slots.
		super((DataBindingComponent) bindingComponent, root, 15);
		this.root = root2;
		this.spinner = spinner;
		this.refreshLayout = refreshLayout;
		this.emptyView = emptyView;
		this.errorLayout = errorLayout;
		this.imageView = imageView;
		this.group = group;
		// The two trailing text view arguments become title and subtitle, in that order.
		this.titleView = shellTextView;
		this.subtitleView = shellTextView2;
	}

	public abstract void setViewModel(final ApprovalViewModel p0);

	public abstract void setFragment(final FragmentManager p0);
}
