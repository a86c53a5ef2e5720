/*
 * Abstract binding that keeps references to three CustomExpandableComponent sections, an error
 * layout, a content layout, a nested ItemBindingBase and a SwipeRefreshLayout. It also holds a
 * ContractViewModel2 that callers read through getViewModel. Storing the model is left to
 * subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import app.contract.viewmodel.ContractViewModel2;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contract.customcomponent.CustomExpandableComponent;

/**
 * The contract summary tab's binding: layout fragment_summary in the com.zoho.contract mapper, whose
 * Impl (FragmentSummaryBindingImpl there) is ContractDetailBinding2. The three
 * CustomExpandableComponent parameters share a type, so headerSection, detailsSection and
 * footerSection can be swapped without a compile error.
 */
public abstract class ExpandableErrorBinding extends ViewDataBinding {

	/**
	 * Never assigned in this class; getViewModel returns whatever a subclass stores here, or null
	 * before that.
	 */
	protected ContractViewModel2 mViewModel;

	public final CustomExpandableComponent headerSection;
	
	public final CustomErrorLayout errorLayout;
	
	public final CustomExpandableComponent detailsSection;
	
	public final CustomExpandableComponent footerSection;
	
	public final ShellConstraintLayout contentLayout;
	
	public final ItemBindingBase innerBinding;
	
	public final SwipeRefreshLayout refreshLayout;

	public ExpandableErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CustomExpandableComponent headerSection, CustomErrorLayout errorLayout, CustomExpandableComponent detailsSection, CustomExpandableComponent footerSection, ShellConstraintLayout contentLayout, ItemBindingBase innerBinding, SwipeRefreshLayout refreshLayout) {
		// Declares 6 observable field slots for subclasses to track.
		super(bindingComponent, root, 6);
		this.headerSection = headerSection;
		this.errorLayout = errorLayout;
		this.detailsSection = detailsSection;
		this.footerSection = footerSection;
		this.contentLayout = contentLayout;
		this.innerBinding = innerBinding;
		this.refreshLayout = refreshLayout;
	}
	
	public abstract void setViewModel(ContractViewModel2 viewModel);

	public ContractViewModel2 getViewModel() {
		return mViewModel;
	}
}
