/*
 * Binds a card layout whose views are located by id and stored in CardBinding fields, with no
 * variables bound. executeBindings only clears the dirty flag, and setVariable accepts any id.
 * invalidateAll sets a single bit and requests a rebind, which keeps hasPendingBindings true until
 * the next execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

import androidx.databinding.DataBindingComponent;

public final class FiveViewBinding extends CardBinding {
	public static final SparseIntArray sViewIds;
	public long mDirtyFlags;

	static {
		sViewIds = new SparseIntArray();
		// Slot 1 becomes dateView, slot 2 titleView, slot 3 statusView and slot 4 valueView, as
		// wired in the private constructor.
		FiveViewBinding.sViewIds.put(2131362311, 1);
		FiveViewBinding.sViewIds.put(2131362308, 2);
		FiveViewBinding.sViewIds.put(2131364409, 3);
		FiveViewBinding.sViewIds.put(2131362309, 4);
		FiveViewBinding.sViewIds.put(2131362513, 5);
	}

	public FiveViewBinding(final DataBindingComponent bindingComponent, final View view, final ShellConstraintLayout layout, final ShellTextView titleView, final ShellTextView valueView, final ShellTextView dateView, final ShellTextView statusView) {
		super(bindingComponent, view, layout, titleView, valueView, dateView, statusView);
	}

    public FiveViewBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots; slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private FiveViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellConstraintLayout) bindings[0], (ShellTextView) bindings[2], (ShellTextView) bindings[4], (ShellTextView) bindings[1], (ShellTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public final boolean setVariable(final int n, final Object o) {
		// Returns true for every id and stores nothing.
		return true;
	}
}
