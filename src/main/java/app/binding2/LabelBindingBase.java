package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a label view and its container, declares no local fields, and has no setter for label.
 */
public abstract class LabelBindingBase extends b2.n_2 {

    public final TextView textView;
    public final ConstraintLayout containerLayout;
    public String label;

    public LabelBindingBase(final b2.e_2 bindingComponent, final View root, final TextView textView, final ConstraintLayout containerLayout) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.containerLayout = containerLayout;
    }

}
