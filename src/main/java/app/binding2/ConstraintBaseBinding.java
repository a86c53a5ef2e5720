/*
 * Abstract data-binding base that keeps a ConstraintLayout from the bound layout and tracks no
 * observable fields, since it passes a local field count of zero to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;

    public ConstraintBaseBinding(androidx.databinding.DataBindingComponent component, View view, ConstraintLayout constraintLayout) {
        super(component, view, 0);
        this.constraintLayout = constraintLayout;
    }
}
