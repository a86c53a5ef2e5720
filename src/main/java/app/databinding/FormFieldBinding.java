/*
 * Abstract base that stores a title and a value text view, an edit text and a checkbox for one
 * form field, and observes nothing. Its constructor takes root first and bindingComponent fourth,
 * unlike the other bases, and stores etvalue as editText.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cynovia.view.widgets.ShellTextView;

public abstract class FormFieldBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView titleView;
    public final ShellTextView valueView;
    public final EditText editText;
    public final AppCompatCheckBox checkBox;
    public FormFieldBinding(View root, EditText etvalue, AppCompatCheckBox checkBox, androidx.databinding.DataBindingComponent bindingComponent, ShellTextView titleView, ShellTextView valueView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
        this.editText = etvalue;
        this.checkBox = checkBox;
    }
}
