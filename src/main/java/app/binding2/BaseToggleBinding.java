/*
 * Abstract base for a binding that wraps one BaseButtonBinding as innerBinding and holds three
 * nullable values to forward into it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToggleBinding extends ViewDataBinding {
    public final BaseButtonBinding innerBinding;
    public Boolean visibleFlag;
    public String statusText;
    public Boolean enabledFlag;

    public BaseToggleBinding(DataBindingComponent bindingComponent, View root, BaseButtonBinding inner) {
        // A local field count of 1 reserves localFieldId 0, which ChipsBinding's onFieldChange
        // treats as the inner binding.
        super(bindingComponent, root, 1);
        this.innerBinding = inner;
    }
}
