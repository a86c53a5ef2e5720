/*
 * Base binding holding a single view, mainContainer; the 0 given to ViewDataBinding means it
 * observes no local fields.
 */
package app.binding;

import android.view.View;

/**
 * Data binding base holding a single view.
 */
public abstract class RootViewBinding extends androidx.databinding.ViewDataBinding {

    public final View mainContainer;

    public RootViewBinding(androidx.databinding.DataBindingComponent component, View root,
            View mainContainer) {
        super(component, root, 0);
        this.mainContainer = mainContainer;
    }
}
