/*
 * Abstract binding that only holds six views of a date-range layout: two dropdowns with their
 * TextInputLayouts, a GenericDateSpinner and a FrameLayout. It declares no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public abstract class DateRangeBinding extends ViewDataBinding {

	public final FrameLayout contentFrame;
	
	public final MaterialAutoCompleteTextView startDropdown;
	
	public final GenericDateSpinner dateSpinner;
	
	public final MaterialAutoCompleteTextView endDropdown;
	
	public final TextInputLayout startLayout;
	
	public final TextInputLayout endLayout;

	public DateRangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout contentFrame, MaterialAutoCompleteTextView startDropdown, GenericDateSpinner dateSpinner, MaterialAutoCompleteTextView endDropdown, TextInputLayout startLayout, TextInputLayout endLayout) {
		// Zero observable fields. Arguments are stored by position, so swapping the two same-typed
		// dropdowns or layouts still compiles but binds the wrong views.
		super(bindingComponent, root, 0);
		this.contentFrame = contentFrame;
		this.startDropdown = startDropdown;
		this.dateSpinner = dateSpinner;
		this.endDropdown = endDropdown;
		this.startLayout = startLayout;
		this.endLayout = endLayout;
	}
	
}
