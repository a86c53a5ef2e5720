/*
 * Binds a layout whose only view is its LinearLayout root: mapBindings is given one slot and no id
 * map, and slot 0 becomes the container. No variables are bound, so executeBindings only clears
 * the flag and setVariable accepts any id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class SingleLayoutBinding extends LayoutContainerBinding {
	public long mDirtyFlags;

	public SingleLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, (LinearLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
		// The flags are set to all ones, then reset to 1 by invalidateAll, which also requests the
		// first rebind.
		this.mDirtyFlags = -1L;
		this.container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public SingleLayoutBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout linearLayout) {
		super((DataBindingComponent) bindingComponent, root, linearLayout);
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
		return true;
	}
}
