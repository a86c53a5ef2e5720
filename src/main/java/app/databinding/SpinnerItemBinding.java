package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import app.contract.ui4.DueHistoryInstanceAdapter;
import app.approval.binding.ApprovalViewBindings;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.spinnercomponent.ReselectableSpinner;

/**
 * Binds title to labelView, and subtitle with selected to spinner.
 */
public final class SpinnerItemBinding extends SpinnerFieldBinding {
	
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	
	static {
		VIEW_IDS.put(2131362578, 3);
		VIEW_IDS.put(2131364200, 4);
		VIEW_IDS.put(2131361801, 5);
		VIEW_IDS.put(2131364022, 6);
		VIEW_IDS.put(2131361820, 7);
	}

	/**
	 * Bits: 2 subtitle, 4 title, 8 selected, 128 set by k().
	 */
	public long dirtyFlags;

	public SpinnerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView labelView, ShellTextView hintView, ReselectableSpinner spinner, ShellTextView valueView) {
		super(bindingComponent, root, labelView, hintView, spinner, valueView);
	}

    public SpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SpinnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[1], (ShellTextView) bindings[7], (ReselectableSpinner) bindings[2], (ShellTextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
        ((ReselectableSpinner) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String subtitle = this.subtitle;
		String title = this.title;
		Boolean selected = this.selected;
		boolean selectedTruncateAt = false;
		// 138 = 128 + 8 + 2, meaning a full rebind, selected or subtitle. The r() result is used
		// only by the spinner call under the same mask.
		if((dirtyFlags & 138) != 0) {
			selectedTruncateAt = r(selected);
		}
		// 132 = 128 + 4, meaning a full rebind or title.
		if((dirtyFlags & 132) != 0) {
			ApprovalViewBindings.bindTextDroppingSuffix(this.labelView, title);
		}
		if((dirtyFlags & 138) != 0) {
			ApprovalViewBindings.setVisibleIfFlagAndApplicable(this.spinner, subtitle, selectedTruncateAt);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) { 
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 128 lies in both masks, so the next e() runs both bindings.
			dirtyFlags = 128L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object value) {
		// Each accepted id still casts its value, so a wrong type throws ClassCastException; null
		// passes. Unknown ids return false.
		boolean variableSet = true;
		// some variables are accepted but not bound to any view
		if (171 == variableId) {
			String text = (String) value;
		} else 
		if (173 == variableId) {
			setSubtitle((String) value);
		} else 
		if (58 == variableId) {
			setTitle((String) value);
		} else 
		if (106 == variableId) {
			setSelected((Boolean) value);
		} else 
		if (55 == variableId) {
			String hint = (String) value;
		} else 
		if (60 == variableId) {
			String errorDesc = (String) value;
		} else 
		if (5 == variableId) {
			DueHistoryInstanceAdapter dueHistoryInstanceAdapter = (DueHistoryInstanceAdapter) value;
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public final void setTitle(String title) {
		// The field is written before its bit, so the pass that sees the bit reads the new value.
		this.title = title;
		synchronized(this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(58);
		requestRebind();
	}
	
	@Override
	public final void setSelected(Boolean selected) {
		this.selected = selected;
		synchronized(this) {
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(106);
		requestRebind();
	}
	
	@Override
	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(173);
		requestRebind();
	}
	
}
