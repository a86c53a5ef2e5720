/*
 * Abstract data binding base that passes component, root and observed field count straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
