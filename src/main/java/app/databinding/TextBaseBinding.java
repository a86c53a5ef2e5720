/*
 * Abstract binding base holding a text view and its enclosing constraint layout, plus an mText
 * string for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynovia.view.widgets.ShellTextView;

public abstract class TextBaseBinding extends androidx.databinding.ViewDataBinding {

    public String mText;

    public final ShellTextView textView;

    public final ConstraintLayout layout;

    public TextBaseBinding(View rootView, ConstraintLayout layout, androidx.databinding.DataBindingComponent component, ShellTextView textView) {
        // With zero local fields, no data is observed here.
        super(component, rootView, 0);
        this.textView = textView; this.layout = layout; }

}
