package app.databinding3;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

/**
 * text is written by TextViewBinding.u() under variable id 20. No local fields are passed up.
 */
public abstract class AbstractTextViewBinding extends b2.n_2 {
    public final ShellTextView textView;
    public String text;

    public AbstractTextViewBinding(b2.e_2 attributeBindingComponent, View view, ShellTextView shellTextView) {
        super(attributeBindingComponent, view, 0);
        this.textView = shellTextView;
    }
}
