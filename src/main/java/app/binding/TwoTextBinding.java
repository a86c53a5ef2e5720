/*
 * Base binding holding two ShellTextViews, taken in the order emailText then nameText; the 0 given
 * to ViewDataBinding means no local fields are observed.
 */
package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Data binding base holding two text views.
 */
public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {

    public final ShellTextView emailText;

    public final ShellTextView nameText;

    public TwoTextBinding(androidx.databinding.DataBindingComponent component, View root,
            ShellTextView emailText, ShellTextView nameText) {
        super(component, root, 0);
        this.emailText = emailText;
        this.nameText = nameText;
    }
}
