/*
 * Binding for an item with no view wiring of its own. Its constructor forwards to
 * SimpleItemBinding, executeBindings only clears the flag, and only variable id 193 is accepted.
 * invalidateAll sets bit 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.contract.viewmodel.ApprovalViewModel2;

public final class TwoIdItemBinding extends SimpleItemBinding {
	public static final SparseIntArray sViewIds;
	public long mDirtyFlags;

	static {
		sViewIds = new SparseIntArray();
		TwoIdItemBinding.sViewIds.put(2131362419, 1);
		TwoIdItemBinding.sViewIds.put(2131362246, 2);
	}

	/**
	 * n is forwarded as the local field count.
	 */
	public TwoIdItemBinding(final Object bindingComponent, final View view, final int n) {
		super(bindingComponent, view, n);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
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
			this.mDirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public final boolean setVariable(final int n, final Object o) {
		// The value is cast to ApprovalViewModel2, so a non-null value of another type throws
		// ClassCastException. Any other id returns false.
		if (193 == n) {
			final ApprovalViewModel2 itemModel = (ApprovalViewModel2) o;
			return true;
		}
		return false;
	}
}
