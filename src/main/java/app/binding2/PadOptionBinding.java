package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One colour circle of the drawing pad (layout_sign_sdk_drawing_pad_color_circle), included four
 * times in the pad; its button picks that colour.
 */
public abstract class PadOptionBinding extends ViewDataBinding {
    public final View button;

    public PadOptionBinding(DataBindingComponent bindingComponent, View root, View button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
