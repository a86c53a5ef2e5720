/*
 * Abstract binding whose only view is a ShellTextView, stored from the constructor and passed to
 * the data-binding base with no observable fields.
 */
package app.databinding2;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class TextViewBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView textView;

    public TextViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ShellTextView shellTextView) {
        super(bindingComponent, view, 0);
        this.textView = shellTextView;
    }
}
