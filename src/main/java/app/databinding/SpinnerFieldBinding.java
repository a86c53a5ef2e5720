package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.spinnercomponent.ReselectableSpinner;

/** An abstract data binding class providing variables and associated
	setters that are used in the binding.
*/
public abstract class SpinnerFieldBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAG;

	static {
		DEFAULT_FLAG = 0;
	}

	/** The {@link com.cynovia.view.widgets.ShellTextView} field. */
	public final ShellTextView labelView;

	/** The {@link com.cynovia.view.widgets.ShellTextView} field. */
	public final ShellTextView hintView;

	/** The {@link com.zoho.common.spinnercomponent.ReselectableSpinner} field. */
	public final ReselectableSpinner spinner;

	/** The {@link com.cynovia.view.widgets.ShellTextView} field. */
	public final ShellTextView valueView;

	/** The binding variable for {@code title}. */
	public String title;

	/** The binding variable for {@code selected}. */
	public Boolean selected;

	/** The binding variable for {@code subtitle}. */
	public String subtitle;

	/** Creates a {@link SpinnerFieldBinding} with the given binding component, 
		root {@link View} and UI component bind data.

		@param bindingComponent The bindingComponent for injecting a shared binding component, or null when not needed.
		@param root The root {@link View} the binding is associated with.
		@param labelView The {@link com.cynovia.view.widgets.ShellTextView} field.
		@param hintView The {@link com.cynovia.view.widgets.ShellTextView} field.
		@param spinner The {@link com.zoho.common.spinnercomponent.ReselectableSpinner} field.
		@param valueView The {@link com.cynovia.view.widgets.ShellTextView} field.
	*/
	public SpinnerFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView labelView, ShellTextView hintView, ReselectableSpinner spinner, ShellTextView valueView) {
		// No observed fields, hence 0. title, selected and subtitle are plain public fields, so
		// write them through the setters. In SpinnerItemBinding the setters raise dirty bits 4, 8
		// and 2.
		super(bindingComponent, root, 0);
		// In SpinnerItemBinding only labelView (title) and spinner get bound. hintView and
		// valueView receive no value there.
		this.labelView = labelView;
		this.hintView = hintView;
		this.spinner = spinner;
		this.valueView = valueView;
	}

	/** Sets the value to the title variable.
		@param  title The Object to set. The value can be {@code null}.
	 */
	public abstract void setTitle(String title);

	/** Sets the value to the selected variable.
		@param  selected The Object to set. The value can be {@code null}.
	 */
	public abstract void setSelected(Boolean selected);

	/** Sets the value to the subtitle variable.
		@param  subtitle The Object to set. The value can be {@code null}.
	 */
	public abstract void setSubtitle(String subtitle);

	/** Inflates the due-history row layout this binding is made for. */
	public static SpinnerFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.due_history_item_holder_layout, root, attachToRoot, null);
	}

}
