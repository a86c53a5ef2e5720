/*
 * Abstract data-binding base with the same image and text view pair and the same two public value
 * fields as BaseImageBinding. It declares no setters, so values are written straight into
 * labelText and iconDrawable.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseImageTextBinding extends ViewDataBinding {
    public final ShapeableImageView iconView;
    public final MaterialTextView textView;
    public String labelText;
    public Drawable iconDrawable;

    public BaseImageTextBinding(DataBindingComponent bindingComponent, View root, @androidx.annotation.NonNull ShapeableImageView iconView, @androidx.annotation.NonNull MaterialTextView textView) {
        // A local field count of 0 registers no observed fields.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.textView = textView;
    }
}
