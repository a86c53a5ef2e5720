/*
 * Abstract binding base that only exposes the layout's container ViewGroup; it observes no local
 * fields, so a subclass has no onFieldChange work to do.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public ContainerBinding(DataBindingComponent dataBindingComponent, View view, ViewGroup viewGroup) {
        super(dataBindingComponent, view, 0);
        this.container = viewGroup;
    }

    public final ViewGroup container;
}
