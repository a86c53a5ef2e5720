package app.binding;

import android.view.View;

/**
 * Data binding base holding a single view.
 */
public abstract class RootViewBinding extends b2.n_2 {

    public final View mainContainer;

    public RootViewBinding(b2.e_2 component, View root,
            View mainContainer) {
        // Passes 0; RootViewBindingImpl.n observes no local fields.
        super(component, root, 0);
        this.mainContainer = mainContainer;
    }
}
