package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.n_2;

/**
 * Holds the root ConstraintLayout for subclasses such as ConstraintItemBinding.
 */
public abstract class ConstraintBaseBinding extends n_2 {
    public final ConstraintLayout constraintLayout;

    public ConstraintBaseBinding(b2.e_2 component, View view, ConstraintLayout constraintLayout) {
        super(component, view, 0);
        this.constraintLayout = constraintLayout;
    }
}
