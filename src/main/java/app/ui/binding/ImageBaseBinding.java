/*
 * Holds the single splash image view of a layout with no bound variables or observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellImageView;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final ShellImageView splashImage;

    public ImageBaseBinding(DataBindingComponent bindingComponent, View root, ShellImageView splashImage) {
        super(bindingComponent, root, 0);
        this.splashImage = splashImage;
    }
}
