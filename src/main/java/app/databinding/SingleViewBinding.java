/*
 * Binds a layout made of a ConstraintLayout root and one text view found by id, with nothing to
 * push into them. executeBindings just clears the dirty flag, and setVariable returns true for
 * every id. invalidateAll sets bit 0 and requests a rebind, so hasPendingBindings reports true
 * until the next execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.cynovia.view.widgets.ShellTextView;

public final class SingleViewBinding extends ConstraintHolderBinding {
	public static final SparseIntArray sViewIds;
	public long mDirtyFlags;

	static {
		sViewIds = new SparseIntArray();
		// The mapped id lands in slot 1, the title text view; slot 0 is the root.
		sViewIds.put(2131362868, 1);
	}

	public SingleViewBinding(final View view, final ConstraintLayout layout, final DataBindingComponent bindingComponent, final ShellTextView shellTextView) {
		super(view, layout, bindingComponent, shellTextView);
	}

    public SingleViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private SingleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ConstraintHolderBinding: root, layout, component, text view.
        this(root, (ConstraintLayout) bindings[0], bindingComponent, (ShellTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public final boolean setVariable(final int n, final Object o) {
		return true;
	}
}
