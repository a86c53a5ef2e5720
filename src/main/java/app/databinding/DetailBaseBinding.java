/*
 * Abstract binding base that passes the component, root view and local-field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class DetailBaseBinding extends androidx.databinding.ViewDataBinding {

    public DetailBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
