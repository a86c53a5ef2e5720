/*
 * Abstract binding for an image, a button and a label in a ConstraintLayout, with one String
 * variable text that the subclass stores and shows in the label.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {


    public final ShapeableImageView imageView;
    public final MaterialButton button;
    public final MaterialTextView label;
    public final ConstraintLayout rootLayout;
    public String text;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View root,ShapeableImageView imageView, MaterialButton button,
                                 MaterialTextView label, ConstraintLayout rootLayout) {
        super(bindingComponent, root, BASE_INDEX);
        this.imageView = imageView;
        this.button = button;
        this.label = label;
        this.rootLayout = rootLayout;
    }

    /**
     * The implementation stores the value and schedules a rebind. The label changes on the next
     * executeBindings, not inside this call.
     */
    public abstract void setText(String text);


    public static final int BASE_INDEX = 0;

}
