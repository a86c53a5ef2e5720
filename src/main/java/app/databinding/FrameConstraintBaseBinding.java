/*
 * Abstract binding base exposing a frame layout and a constraint layout as final fields set by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FrameConstraintBaseBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;

    public final ConstraintLayout constraintLayout;

    public FrameConstraintBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        // With zero local fields, nothing in this base is observed.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
    }
}
