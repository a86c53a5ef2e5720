/*
 * Base for a layout binding that exposes one ViewGroup as container and observes no data, so it
 * passes zero local field slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class ContainerBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ViewGroup container;

    public ContainerBinding2(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ViewGroup container
    ) {
        super(
                bindingComponent,
                root,
                0
        );
        this.container = container;
    }
}
