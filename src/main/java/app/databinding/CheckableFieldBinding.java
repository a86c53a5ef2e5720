package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/** An abstract data binding class providing variables and associated
	setters that are used in the binding.
*/
public abstract class CheckableFieldBinding extends ViewDataBinding {

	/** The {@link android.widget.TextView} field. */
	public final TextView labelView;
	
	/** The {@link androidx.constraintlayout.widget.ConstraintLayout} field. */
	public final ConstraintLayout containerLayout;
	
	/** The binding variable for {@code label}. */
	public String label;
	
	/** The binding variable for {@code checked}. */
	public Boolean checked;
	
	/** The binding variable for {@code hint}. */
	public String hint;
	
	/** The binding variable for {@code enabled}. */
	public Boolean enabled;

	/** Creates a {@link CheckableFieldBinding} with the given binding component, 
		root {@link View} and UI component bind data.
		
		@param bindingComponent The bindingComponent for injecting a shared binding component, or null when not needed.
		@param root The root {@link View} the binding is associated with.
		@param labelView The {@link android.widget.TextView} field.
		@param containerLayout The {@link androidx.constraintlayout.widget.ConstraintLayout} field.
	*/
	public CheckableFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView labelView, ConstraintLayout containerLayout) {
		// Passes 0 observed fields. label, checked, hint and enabled have no view of their own;
		// only labelView and containerLayout are held, so the subclass decides where each value
		// lands. Writing the public fields directly bypasses the setters.
		super(bindingComponent, root, 0);
		this.labelView = labelView;
		this.containerLayout = containerLayout;
	}
	
	/** Sets the value to the label variable.
		@param  label The Object to set. The value can be {@code null}.
	 */
	public abstract void setLabel(String label);

	/** Sets the value to the checked variable.
		@param  checked The Object to set. The value can be {@code null}.
	 */
	public abstract void setChecked(Boolean checked);
	
	/** Sets the value to the hint variable.
		@param  hint The Object to set. The value can be {@code null}.
	 */
	public abstract void setHint(String hint);
	
	/** Sets the value to the enabled variable.
		@param  enabled The Object to set. The value can be {@code null}.
	 */
	public abstract void setEnabled(Boolean enabled);
}
