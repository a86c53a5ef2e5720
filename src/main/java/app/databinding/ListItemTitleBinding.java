package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.contract.viewmodel.ContractViewModel2;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Binds three text views from the item model's observed fields, one field per view.
 */
public final class ListItemTitleBinding extends ItemStatusBinding {
	public static final SparseIntArray sViewIds;
	// Bits 0-2: observed LiveData fields, bit 3: item model, bit 4: full rebind
	public long mDirtyFlags;

	static {
		sViewIds = new SparseIntArray();
		ListItemTitleBinding.sViewIds.put(2131363730, 4);
	}

	public ListItemTitleBinding(final DataBindingComponent bindingComponent, final View root, final ShellTextView titleView, final ShellTextView detailView, final ShellTextView statusView) {
		super(bindingComponent, root, titleView, detailView, statusView);
	}

    public ListItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ListItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[1], (ShellTextView) bindings[3], (ShellTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
        ((ShellTextView) bindings[2]).setTag(null);
        ((ShellTextView) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public final void executeBindings() {
		// Flags are read and cleared under the lock. A change that arrives mid-pass sets its bit
		// again, so the next pass picks it up instead of losing it.
		long mDirtyFlags = 0L;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final ContractViewModel2 itemModel = this.itemModel;
		String value = null;
		String actionLabel = null;
		String text2 = null;
		// 0x1F covers bits 0-4. If none is set, all three values stay null and no view is touched.
		if ((0x1FL & mDirtyFlags) != 0x0L) {
			// 0x19 is bits 0, 3 and 4: the title field changed, the model was replaced, or a full
			// rebind. Slot 0 here must match case 0 in onFieldChange.
			if ((mDirtyFlags & 0x19L) != 0x0L) {
				LiveData<String> workflowTitle = null;
				// With no model, the slot is registered with null and the view gets null text.
				if (itemModel != null) {
					workflowTitle = itemModel.workflowTitle;
				}
				this.updateLiveDataRegistration(0, workflowTitle);
				if (workflowTitle != null) {
					value = workflowTitle.getValue();
				}
			}
			if ((mDirtyFlags & 0x1AL) != 0x0L) {
				LiveData<String> actionLabelData = null;
				if (itemModel != null) {
					actionLabelData = itemModel.actionLabel;
				}
				this.updateLiveDataRegistration(1, actionLabelData);
				if (actionLabelData != null) {
					actionLabel = actionLabelData.getValue();
				}
			}
			if ((0x1CL & mDirtyFlags) != 0x0L) {
				LiveData<String> workflowMessage = null;
				if (itemModel != null) {
					workflowMessage = itemModel.workflowMessage;
				}
				this.updateLiveDataRegistration(2, workflowMessage);
				if (workflowMessage != null) {
					text2 = workflowMessage.getValue();
				}
			}
		}
		if ((0x19L & mDirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(this.titleView, value);
		}
		if ((0x1AL & mDirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(this.detailView, actionLabel);
		}
		if ((0x1CL & mDirtyFlags) != 0x0L) {
			TextViewBindingAdapter.setText(this.statusView, text2);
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
			// Bit 4 falls in every mask, so all three views are re-read.
			this.mDirtyFlags = 16L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		switch (n) {
			case 0: {
				// Only a third argument of 0 marks the slot dirty. Any other value returns false.
				if (n2 == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x1L;
						return true;
					}
				}
				return false;
			}
			case 1: {
				if (n2 == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x2L;
						return true;
					}
				}
				return false;
			}
			case 2: {
				if (n2 == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 0x4L;
						return true;
					}
				}
				return false;
			}
			default: {
				return false;
			}
		}
	}

	@Override
	public final boolean setVariable(final int n, final Object o) {
		// 193 is the item model's variable id, and setItemModel notifies the same id. Any other id
		// returns false.
		if (193 == n) {
			this.setItemModel((ContractViewModel2) o);
			return true;
		}
		return false;
	}

	@Override
	public final void setItemModel(final ContractViewModel2 itemModel) {
		this.itemModel = itemModel;
		synchronized (this) {
			// Bit 3 is in all three masks, so the next pass re-registers every field on the new
			// model.
			this.mDirtyFlags |= 0x8L;
		}
		this.notifyPropertyChanged(193);
		this.requestRebind();
	}
}
