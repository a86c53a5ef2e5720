/*
 * Abstract binding that only stores seventeen views of a form layout: four GenericDateSpinner
 * pickers, six MaterialAutoCompleteTextView dropdowns with six TextInputLayout wrappers, and a
 * FrameLayout container. It declares no binding variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public abstract class FormBinding2 extends ViewDataBinding {

	public final GenericDateSpinner startDateSpinner;
	
	public final GenericDateSpinner endDateSpinner;
	
	public final GenericDateSpinner dueDateSpinner;
	
	public final MaterialAutoCompleteTextView categoryDropdown;
	
	public final MaterialAutoCompleteTextView typeDropdown;
	
	public final MaterialAutoCompleteTextView priorityDropdown;
	
	public final MaterialAutoCompleteTextView statusDropdown;
	
	public final MaterialAutoCompleteTextView ownerDropdown;
	
	public final MaterialAutoCompleteTextView assigneeDropdown;
	
	public final TextInputLayout categoryLayout;
	
	public final TextInputLayout typeLayout;
	
	/**
	 * This is the fourth date spinner, yet in the constructor it comes between typeLayout and
	 * ownerLayout rather than with the other spinners.
	 */
	public final GenericDateSpinner reminderSpinner;
	
	public final TextInputLayout ownerLayout;
	
	public final TextInputLayout assigneeLayout;
	
	public final TextInputLayout priorityLayout;
	
	public final TextInputLayout statusLayout;
	
	public final FrameLayout formContainer;

	/**
	 * Assignment is purely positional. The layout parameters follow the order category, type,
	 * owner, assignee, priority, status, while the dropdowns follow category, type, priority,
	 * status, owner, assignee. A caller that mixes these orders still compiles because the types
	 * match, and each field then points at the wrong view.
	 */
	public FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, GenericDateSpinner startDateSpinner, GenericDateSpinner endDateSpinner, GenericDateSpinner dueDateSpinner, MaterialAutoCompleteTextView categoryDropdown, MaterialAutoCompleteTextView typeDropdown, MaterialAutoCompleteTextView priorityDropdown, MaterialAutoCompleteTextView statusDropdown, MaterialAutoCompleteTextView ownerDropdown, MaterialAutoCompleteTextView assigneeDropdown, TextInputLayout categoryLayout, TextInputLayout typeLayout, GenericDateSpinner reminderSpinner, TextInputLayout ownerLayout, TextInputLayout assigneeLayout, TextInputLayout priorityLayout, TextInputLayout statusLayout, FrameLayout formContainer) {
		// Zero observable field slots, since nothing in this class is watched for changes.
		super(bindingComponent, root, 0);
		this.startDateSpinner = startDateSpinner;
		this.endDateSpinner = endDateSpinner;
		this.dueDateSpinner = dueDateSpinner;
		this.categoryDropdown = categoryDropdown;
		this.typeDropdown = typeDropdown;
		this.priorityDropdown = priorityDropdown;
		this.statusDropdown = statusDropdown;
		this.ownerDropdown = ownerDropdown;
		this.assigneeDropdown = assigneeDropdown;
		this.categoryLayout = categoryLayout;
		this.typeLayout = typeLayout;
		this.reminderSpinner = reminderSpinner;
		this.ownerLayout = ownerLayout;
		this.assigneeLayout = assigneeLayout;
		this.priorityLayout = priorityLayout;
		this.statusLayout = statusLayout;
		this.formContainer = formContainer;
	}
	
}
