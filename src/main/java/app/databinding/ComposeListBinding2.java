/*
 * Binds an approval hierarchy screen: the query text goes to titleView, the hint text goes to
 * footerView, and the view model's approval adapter is attached to the RecyclerView through
 * ApprovalViewBindings.setupVerticalList. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, then updates
 * only the views whose bits are set. invalidateAll sets the full-rebind bit, so the constructor's
 * first pass binds all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.binding.ApprovalViewBindings;
import app.contract.ui4.ApprovalHierarchyAdapter;
import app.contract.viewmodel.ApprovalWorkflowViewModel;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;

public final class ComposeListBinding2 extends SearchBinding {
	/**
	 * View ids mapped to slots 4 to 9 of the ten-slot bindings array.
	 */
	public static final SparseIntArray sViewIds;
	/**
	 * Bit 0 is hint, bit 1 query, bit 2 view model and bit 3 full rebind.
	 */
	public long mDirtyFlags;

	static {
		sViewIds = new SparseIntArray();
		sViewIds.put(2131363366, 4);
		sViewIds.put(2131362913, 5);
		sViewIds.put(2131363360, 6);
		sViewIds.put(2131363358, 7);
		sViewIds.put(2131362024, 8);
		sViewIds.put(2131363529, 9);
	}

	public ComposeListBinding2(final DataBindingComponent bindingComponent, final View root, final ShellTextView titleView, final ComposeView composeView, final RecyclerView recyclerView, final ShellImageButton clearButton, final ShellTextView footerView) {
		super(bindingComponent, root, titleView, composeView, recyclerView, clearButton, footerView);
	}

	/** Binds fragment_approval_view_hierarchy (a ScrollView root): slots 1 title, 2 footer, 3 list, 5 clear button, 8 compose view. */
	public ComposeListBinding2(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
	}

	private ComposeListBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot 1 becomes the title, 8 the compose view, 3 the list, 5 the clear button and 2 the
		// footer.
		this(bindingComponent, root, (ShellTextView) bindings[1], (ComposeView) bindings[8], (RecyclerView) bindings[3], (ShellImageButton) bindings[5], (ShellTextView) bindings[2]);
		this.mDirtyFlags = -1L;
		this.titleView.setTag(null);
		this.recyclerView.setTag(null);
		((View) bindings[0]).setTag(null);
		this.footerView.setTag(null);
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
		final String hint = this.hint;
		final String s = this.query;
		final ApprovalWorkflowViewModel viewModel = this.viewModel;
		// Each mask pairs one variable bit with the full-rebind bit 8: 0x9 is hint, 0xA query and
		// 0xC view model. Setting only the query (0x2) makes n2 nonzero and leaves n and n3 zero,
		// so only titleView changes.
		final long n = mDirtyFlags & 0x9L;
		final long n2 = mDirtyFlags & 0xAL;
		final long n3 = mDirtyFlags & 0xCL;
		ApprovalHierarchyAdapter approvalCache = null;
		if (n3 != 0x0L) {
			// Without a view model the adapter stays null, and setupVerticalList is still called
			// with that null.
			if (viewModel != null) {
				approvalCache = viewModel.getApprovalCache();
			}
		}
		if (n2 != 0x0L) {
			TextViewBindingAdapter.setText(this.titleView, s);
		}
		if (n3 != 0x0L) {
			ApprovalViewBindings.setupVerticalList(this.recyclerView, approvalCache);
		}
		if (n != 0x0L) {
			TextViewBindingAdapter.setText(this.footerView, hint);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public final boolean setVariable(final int n, final Object o) {
		// Ids 15, 13 and 193 map to hint, query and view model. Any other id returns false.
		if (15 == n) {
			this.setHint((String) o);
		} else if (13 == n) {
			this.setQuery((String) o);
		} else {
			if (193 != n) {
				return false;
			}
			this.setViewModel((ApprovalWorkflowViewModel) o);
		}
		return true;
	}

	@Override
	public final void setQuery(final String query) {
		this.query = query;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(13);
		this.requestRebind();
	}

	@Override
	public final void setHint(final String hint) {
		this.hint = hint;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(15);
		this.requestRebind();
	}

	@Override
	public final void setViewModel(final ApprovalWorkflowViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(193);
		this.requestRebind();
	}
}
