/*
 * Base binding for a form row that stores an edit field, a checkbox, and label and hint text
 * views. The constructor takes the root, input and checkbox before the binding component, and no
 * observable fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class FormBinding3 extends ViewDataBinding {
	public final AppCompatCheckBox checkBox;
	public final ShellTextView hintView;
	public final EditText input;
	public final ShellTextView labelView;

	public FormBinding3(final View root, final EditText input, final AppCompatCheckBox checkBox, final DataBindingComponent bindingComponent, final ShellTextView labelView, final ShellTextView hintView) {
		super((DataBindingComponent) bindingComponent, root, 0);
		this.input = input;
		this.labelView = labelView;
		this.hintView = hintView;
		this.checkBox = checkBox;
	}
}
