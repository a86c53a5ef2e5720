/*
 * Binds a collaborator row: the title text goes into labelView, and the count plus the image
 * callback go to avatarView through ItemIdBindings. Each setter stores its value, raises one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and updates only the views whose bits are set. invalidateAll marks the full-rebind bit, so
 * the pass triggered by the constructor binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.image.ImageIdCallback;

import app.contract.binding.ItemIdBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.collaboratorsdata.Collaborator;

public final class CollaboratorBinding extends ProfileHeaderBinding {
	/**
	 * Maps layout view ids to slots 3 to 8 of the bindings array built by mapBindings.
	 */
	public static final SparseIntArray sViewIds;
	/**
	 * Bit 0 is image, bit 1 title, bit 3 count and bit 4 full rebind. After construction it is
	 * read and written only inside synchronized(this).
	 */
	public long mDirtyFlags;

	static {
		sViewIds = new SparseIntArray();
		CollaboratorBinding.sViewIds.put(2131363587, 3);
		CollaboratorBinding.sViewIds.put(2131362229, 4);
		CollaboratorBinding.sViewIds.put(2131362227, 5);
		CollaboratorBinding.sViewIds.put(2131362226, 6);
		CollaboratorBinding.sViewIds.put(2131363025, 7);
		CollaboratorBinding.sViewIds.put(2131364002, 8);
	}

	public CollaboratorBinding(final DataBindingComponent bindingComponent, final View root) {
		// Nine slots: 0 is the root ConstraintLayout, 1 the label, 2 the avatar, and 3 to 8 the
		// id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
	}

	private CollaboratorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		this(bindingComponent, root, (ShellImageView) bindings[2], (ShellTextView) bindings[6], (ShellTextView) bindings[5], (ShellTextView) bindings[4], (ShellTextView) bindings[7], (ShellImageView) bindings[8], (ShellTextView) bindings[1]);
		// The flags are set to all ones first, then overwritten by invalidateAll with 16, the
		// full-rebind bit.
		this.mDirtyFlags = -1L;
		this.avatarView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.labelView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public CollaboratorBinding(final DataBindingComponent bindingComponent, final View view, final ShellImageView avatarView, final ShellTextView titleView, final ShellTextView subtitleView, final ShellTextView valueView, final ShellTextView detailView, final ShellImageView iconView, final ShellTextView labelView) {
		super(bindingComponent, view, avatarView, titleView, subtitleView, valueView, detailView, iconView, labelView);
	}

	@Override
	public final void executeBindings() {
		long mDirtyFlags = 0L;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final ImageIdCallback callback = this.image;
		final String s = this.title;
		final Long n = this.count;
		// 0x19 covers image (1), count (8) and full rebind (16). For example, after setTitle only
		// 0x2 is set, 0x2 & 0x19 is 0, so the avatar is left alone.
		if ((mDirtyFlags & 0x19L) != 0x0L) {
			ItemIdBindings.invokeWithLongId(this.avatarView, n, callback);
		}
		// 0x12 covers title (2) and full rebind (16). The title is passed on as it is, null
		// included.
		if ((mDirtyFlags & 0x12L) != 0x0L) {
			TextViewBindingAdapter.setText(this.labelView, s);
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
			this.mDirtyFlags = 16L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public final boolean setVariable(final int n, final Object o) {
		boolean b = true;
		// Ids 33, 184 and 91 route to the matching setter. The method returns false only for ids
		// outside 33, 184, 34 and 91.
		if (33 == n) {
			this.setImage((ImageIdCallback) o);
		} else if (184 == n) {
			this.setTitle((String) o);
		} else if (34 == n) {
			final Collaborator collaborator = (Collaborator) o;
		} else {
			b = false;
			if (91 == n) {
				this.setCount((Long) o);
				return true;
			}
		}
		return b;
	}

	@Override
	public final void setImage(final ImageIdCallback image) {
		this.image = image;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		// Listeners on this binding hear about id 33 before requestRebind schedules
		// executeBindings.
		this.notifyPropertyChanged(33);
		this.requestRebind();
	}

	@Override
	public final void setCount(final Long count) {
		this.count = count;
		synchronized (this) {
			this.mDirtyFlags |= 0x8L;
		}
		this.notifyPropertyChanged(91);
		this.requestRebind();
	}

	@Override
	public final void setTitle(final String title) {
		this.title = title;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(184);
		this.requestRebind();
	}
}
