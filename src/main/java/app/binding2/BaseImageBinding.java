/*
 * Abstract data-binding base holding a ShapeableImageView and a MaterialTextView, with public
 * labelText and iconDrawable fields. Subclasses must implement setText and setIcon, which accept
 * null.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseImageBinding extends ViewDataBinding {
    public final ShapeableImageView iconView;
    public final MaterialTextView textView;
    public String labelText;
    public Drawable iconDrawable;

    public BaseImageBinding(DataBindingComponent bindingComponent, View root, @androidx.annotation.NonNull ShapeableImageView iconView, @androidx.annotation.NonNull MaterialTextView textView) {
        // A local field count of 0 means no observable fields are registered for this binding.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setText(@androidx.annotation.Nullable String text);

    public abstract void setIcon(@androidx.annotation.Nullable android.graphics.drawable.Drawable icon);
}
