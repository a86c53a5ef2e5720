/*
 * Abstract data-binding base that passes the binding component, root view and local-field count
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class ContainerBaseBinding extends androidx.databinding.ViewDataBinding {

    public ContainerBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
