/*
 * Concrete binding for a date-filter layout. The public constructor maps the root's views into ten
 * slots, hands six of them to DateRangeBinding, and then invalidates itself. No variables are
 * bound, so a rebind pass only clears the dirty flag under the lock. hasPendingBindings therefore
 * reports true from construction until the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import app.databinding2.ActivityBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public final class DateFilterBinding extends DateRangeBinding {
	
	/**
	 * Assigns slot indexes 1 to 9 by view id for mapBindings; slot 0 has no entry and is located
	 * through its binding tag.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(2131364171, 1);
		VIEW_IDS.put(2131363606, 2);
		VIEW_IDS.put(2131362784, 3);
		VIEW_IDS.put(2131362993, 4);
		VIEW_IDS.put(2131362586, 5);
		VIEW_IDS.put(2131362992, 6);
		VIEW_IDS.put(2131362589, 7);
		VIEW_IDS.put(2131362587, 8);
		VIEW_IDS.put(2131361917, 9);
	}

	public long dirtyFlags = -1;

	public DateFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Ten slots, one past the highest index in VIEW_IDS.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
	}

	private DateFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(bindingComponent, root, (FrameLayout) os[9], (MaterialAutoCompleteTextView) os[5], (GenericDateSpinner) os[8], (MaterialAutoCompleteTextView) os[7], (TextInputLayout) os[6], (TextInputLayout) os[4]);
		// These slots are cast, which checks their view types, but the references are not kept.
		ScrollView filterScrollView = (ScrollView) os[2];
		// Slot 1 holds an included layout; it is wrapped with ActivityBinding.bind only when the
		// view was found, otherwise the local stays null.
		ActivityBinding systemBarGuidelineTop = os[1] != null ? ActivityBinding.bind((View) os[1]) : null;
		ShellConstraintLayout dateFilterContent = (ShellConstraintLayout) os[3];
		ShellConstraintLayout dateFilterContent2 = (ShellConstraintLayout) os[0];
		dateFilterContent2.setTag(null);
		setRootTag(root);
		// Replaces the starting -1 with 1 and schedules the first rebind.
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object value) {
		return true;
	}
}
