package app.databinding2;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Exposes one ShellTextView for direct access.
 */
public abstract class TextViewBinding extends b2.n_2 {
    public final ShellTextView textView;

    public TextViewBinding(b2.e_2 bindingComponent, View view, ShellTextView shellTextView) {
        super(bindingComponent, view, 0);
        this.textView = shellTextView;
    }
}
