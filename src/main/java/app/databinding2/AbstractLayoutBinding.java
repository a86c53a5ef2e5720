/*
 * Base for a layout binding that exposes only its root ConstraintLayout and declares no observable
 * local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public AbstractLayoutBinding(DataBindingComponent _bindingComponent, View _root,
                                    ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
