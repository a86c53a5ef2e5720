/*
 * Abstract data-binding base holding four included item-state bindings as final fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuadButtonBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ItemStateBinding fourthButton;
    public final ItemStateBinding thirdButton;
    public final ItemStateBinding secondButton;
    public final ItemStateBinding firstButton;

    static {
        NO_ID = 0;
    }

    public QuadButtonBinding(androidx.databinding.DataBindingComponent component, View view,
            ItemStateBinding fourthButtonBinding, ItemStateBinding thirdButtonBinding, ItemStateBinding secondButtonBinding, ItemStateBinding firstButtonBinding
    ) {
        // A local field count of 4 reserves four observable slots; the bindings arrive fourth to
        // first and each is stored in the matching field.
        super(component, view, 4);
        this.fourthButton = fourthButtonBinding;
        this.thirdButton = thirdButtonBinding;
        this.secondButton = secondButtonBinding;
        this.firstButton = firstButtonBinding;
    }
}
