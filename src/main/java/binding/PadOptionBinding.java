/*
 * Wraps one pad colour option's inflated views so callers reach the option, its circle and its
 * tick through fields; bind looks the two child views up by id, the constructor ties the binding
 * to the root view, and with no variables or expressions every rebind hook does nothing.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * Binding of one colour option of the drawing pad (item_sign_sdk_pad_option): the clickable
 * option, its coloured circle and the tick shown while it is selected. It holds no variables.
 */
public final class PadOptionBinding extends ViewDataBinding {
    public final View button;
    public final View circle;
    public final ImageView tickIcon;

    public PadOptionBinding(DataBindingComponent bindingComponent, View root, View circle, ImageView tickIcon) {
        super(bindingComponent, root, 0);
        this.button = root;
        this.circle = circle;
        this.tickIcon = tickIcon;
        // Clears the root's plain tag before setRootTag stores this binding on it, so the binding
        // can be found again from the root view.
        root.setTag(null);
        setRootTag(root);
    }

    public static PadOptionBinding bind(DataBindingComponent bindingComponent, View root) {
        return new PadOptionBinding(bindingComponent, root, root.findViewById(R.id.padOptionCircle),
                root.findViewById(R.id.padOptionTick));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
