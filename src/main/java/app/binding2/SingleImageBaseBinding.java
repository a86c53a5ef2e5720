package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract base holding a color circle's container and its tick icon; subclasses resolve both and pass them in,
 * with 0 going to the parent.
 */
public abstract class SingleImageBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public final LinearLayout container;

    public final ShapeableImageView tickIcon;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SingleImageBaseBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayout linearLayout, ShapeableImageView shapeableImageView) {
        super(component, view, 0);
        this.container = linearLayout;
        this.tickIcon = shapeableImageView;
    }
}
