/*
 * Keeps the row's three text views and edit field as public final fields for a concrete subclass
 * such as TextInputRowBinding. The 0 given to the base constructor means no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class InputRowBinding
extends ViewDataBinding {
    public final EditText editField;
    public final ShellTextView primaryView;
    public final ShellTextView secondaryView;
    public final ShellTextView tertiaryView;

    public InputRowBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView primaryView, ShellTextView secondaryView, ShellTextView tertiaryView, EditText editField) {
        super(dataBindingComponent, view, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.editField = editField;
    }
}
