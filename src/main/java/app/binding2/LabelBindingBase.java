/*
 * Abstract binding for a label row that holds a TextView, its ConstraintLayout and a label string;
 * it passes 0 tracked fields and declares no setters, so label is a plain field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LabelBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView textView;
    public final ConstraintLayout containerLayout;
    public String label;

    public LabelBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final TextView textView, final ConstraintLayout containerLayout) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.containerLayout = containerLayout;
    }

}
