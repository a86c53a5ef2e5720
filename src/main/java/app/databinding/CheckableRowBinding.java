/*
 * Holds the row's checkbox, three text views and input field as public final references for a
 * concrete subclass that does the binding. The 0 passed to the base constructor means this binding
 * observes no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class CheckableRowBinding
extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ShellTextView descriptionView;
    public final ShellTextView actionView;
    public final EditText inputField;
    public final ShellTextView titleView;

    /**
     * The parameter order differs from the field declaration order and each view is assigned by
     * name, so callers must follow the parameter list.
     */
    public CheckableRowBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox, ShellTextView titleView, ShellTextView descriptionView, ShellTextView actionView, EditText inputField) {
        super(dataBindingComponent, view, 0);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.inputField = inputField;
    }
}
