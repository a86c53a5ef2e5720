/*
 * Abstract binding holding only the root ConstraintLayout. The constructor forwards to the
 * data-binding base with no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
    }
}
