/*
 * Abstract data-binding base for a settings row, holding an ImageView, a ConstraintLayout
 * container and title and subtitle TextViews, plus ten public nullable value fields. The views are
 * final and set only in the constructor. The value fields carry no dirty tracking or setters here,
 * so writing them does not by itself request a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    /**
     * This is kept apart from the root handed to ViewDataBinding; the constructor does not check
     * that the two are the same view.
     */
    public final View rootView;
    public final ImageView iconImage;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public Boolean visibleFlag;
    public String titleValue;
    public String subtitleValue;
    public Boolean enabledFlag;
    public String contentDescription;
    public String labelText;
    public String hintText;
    public Boolean checkedFlag;
    public String tooltipText;
    public String descriptionText;

    public BaseSettingsBinding(DataBindingComponent bindingComponent, View root, @androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull ImageView iconImage, @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText) {
        // Passes 0 as the local field count, so no fields are observed.
        super(bindingComponent, root, 0);
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
