/*
 * Binds a contract detail header from the Contract variable: nameView gets the contract id,
 * ownerView the owner's display name and stageView the contract name. It also drives an included
 * CheckableFieldBinding banner. Storing the contract sets bit 2 and requests a rebind.
 * executeBindings then reads the contract once, binds the three views and always forwards to the
 * banner. Invalidation and the pending check both reach into the banner, so parent and child stay
 * in step.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import app.approval.binding.ApprovalViewBindings;
import app.contract.viewmodel.ContractViewModel2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.contractdetail.Contract;
import com.zoho.contract.model.contractdetail.Owner;
import com.zoho.contract.model.contractdetail.Stage;

public final class ContractDetailBinding5 extends ContractSummaryBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewIds;
	// Bit 0: included status banner, bit 2: contract, bit 4: full rebind
	public long mDirtyFlags;

	static {
		// Records that the view in slot 1 holds an included on_hold_warning_layout whose binding
		// goes into slot 5, out of 22 slots.
		sIncludes = new ViewDataBinding.IncludedLayouts(22);
		ContractDetailBinding5.sIncludes.setIncludes(1, new String[]{"on_hold_warning_layout"}, new int[]{5}, new int[]{2131558859});
		sViewIds = new SparseIntArray();
		// View ids mapped to slots 6 to 21.
		ContractDetailBinding5.sViewIds.put(2131364162, 6);
		ContractDetailBinding5.sViewIds.put(2131362920, 7);
		ContractDetailBinding5.sViewIds.put(2131362921, 8);
		ContractDetailBinding5.sViewIds.put(2131362919, 9);
		ContractDetailBinding5.sViewIds.put(2131362320, 10);
		ContractDetailBinding5.sViewIds.put(2131364085, 11);
		ContractDetailBinding5.sViewIds.put(2131362143, 12);
		ContractDetailBinding5.sViewIds.put(2131362316, 13);
		ContractDetailBinding5.sViewIds.put(2131362315, 14);
		ContractDetailBinding5.sViewIds.put(2131362317, 15);
		ContractDetailBinding5.sViewIds.put(2131362877, 16);
		ContractDetailBinding5.sViewIds.put(2131362484, 17);
		ContractDetailBinding5.sViewIds.put(2131362299, 18);
		ContractDetailBinding5.sViewIds.put(2131362298, 19);
		ContractDetailBinding5.sViewIds.put(2131363440, 20);
		ContractDetailBinding5.sViewIds.put(2131363685, 21);
	}

	public ContractDetailBinding5(final DataBindingComponent bindingComponent, final View view, final ShellTextView nameView, final ShellTextView ownerView, final ShellTextView stageView, final CheckableFieldBinding statusBanner) {
		super(bindingComponent, view, nameView, ownerView, stageView, statusBanner);
	}

	public ContractDetailBinding5(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewIds));
	}

	// Slot 5 is the included on-hold banner; slots 0 and 1 are the two constraint layouts.
	private ContractDetailBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		this(bindingComponent, root, (ShellTextView) bindings[3], (ShellTextView) bindings[4], (ShellTextView) bindings[2], (CheckableFieldBinding) bindings[5]);
		mDirtyFlags = -1L;
		((View) bindings[3]).setTag(null);
		((View) bindings[4]).setTag(null);
		((View) bindings[2]).setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		// Registers the banner as a contained binding, so the framework treats it as a child of
		// this binding.
		setContainedBinding((CheckableFieldBinding) bindings[5]);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long mDirtyFlags = 0L;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final Contract contract = this.contract;
		// 0x14 is bit 2 (contract) plus bit 4 (full rebind); bit 0 from the banner alone does not
		// refresh these three views. For example, setVariable(39, c) sets 0x4, and 0x4 & 0x14 =
		// 0x4, so all three views rebind.
		final long n = mDirtyFlags & 0x14L;
		String displayName = null;
		String name = null;
		String contractId = null;
		if (n != 0x0L) {
			Owner owner = null;
			// A null contract leaves the id, the name and the owner's name null. A null owner
			// leaves only the display name null. The views are then set with those nulls.
			if (contract != null) {
				owner = contract.getOwner();
				name = contract.getName();
				contractId = contract.getContractId();
			}
			if (owner != null) {
				displayName = owner.getDisplayName();
			}
		}
		if (n != 0x0L) {
			ApprovalViewBindings.bindLabeledText(this.nameView, contractId);
			ApprovalViewBindings.bindTitledText(this.ownerView, displayName);
			TextViewBindingAdapter.setText(this.stageView, name);
		}
		// This runs on every pass, even when no bit of this binding is set, so the banner's own
		// pending changes are still applied.
		executeBindingsOn(this.statusBanner);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// The binding also counts as pending when only the banner has work.
		if (this.statusBanner.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 16L;
		}
		// The banner is invalidated too, so a full rebind reaches its views.
		this.statusBanner.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		// Local field 0 is handled: a change with id 0 sets bit 0 and returns true so a rebind
		// follows. Other fields or ids return false.
		switch (n) {
			default: {
				return false;
			}
			case 0: {
				if (n2 == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x1;
						return true;
					}
				}
				return false;
			}
		}
	}

	@Override
	public final boolean setVariable(final int n, final Object o) {
		// Only id 39 changes state: it stores the contract, sets bit 2 and requests a rebind. Ids
		// 40 and 43 still return true, and any other id returns false.
		if (40 == n) {
			final ContractViewModel2 handler = (ContractViewModel2) o;
		} else if (39 == n) {
			this.contract = (Contract) o;
			synchronized (this) {
				this.mDirtyFlags |= 0x4;
			}
			this.notifyPropertyChanged(39);
			this.requestRebind();
		} else {
			if (43 != n) {
				return false;
			}
			final Stage stage = (Stage) o;
		}
		return true;
	}
}
