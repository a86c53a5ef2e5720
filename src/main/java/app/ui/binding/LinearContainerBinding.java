/*
 * Base binding that pairs a LinearLayout container with an included ContentMainBinder header; the
 * super call reserves one observable local field slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.ContentMainBinder;

public abstract class LinearContainerBinding extends ViewDataBinding {
    public final ContentMainBinder headerBinding;

    public final LinearLayout container;
    public LinearContainerBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout container,
            ContentMainBinder headerBinding) {
        super(bindingComponent, root, 1);
        this.container = container;
        this.headerBinding = headerBinding;
    }

}
