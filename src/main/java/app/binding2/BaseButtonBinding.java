/*
 * Abstract data-binding base for a layout with a MaterialButton, a label TextView and a
 * LinearLayout container. The three views are final fields fixed in the constructor. The nullable
 * Boolean and String fields are public and are not guarded by any lock here. ChipsBinding and
 * ProfileFormBinding push values into an inner binding of this type through the five abstract
 * setters, then run its bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView label;
    public final LinearLayout container;
    public Boolean visibleFlag;
    public String labelText;
    public Boolean enabledFlag;
    public Boolean loadingFlag;
    public String hintText;
    public Boolean checkedFlag;

    public BaseButtonBinding(DataBindingComponent bindingComponent, View root, @androidx.annotation.NonNull MaterialButton actionButton, @androidx.annotation.NonNull TextView label, @androidx.annotation.NonNull LinearLayout container) {
        // Passes 0 as the local field count, so this binding observes no fields of its own and its
        // onFieldChange receives no local field IDs.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.label = label;
        this.container = container;
    }

    /**
     * Each setter takes a nullable value; callers in this package pass null through unchanged, for
     * example a null statusText in ChipsBinding.
     */
    public abstract void setHint(@androidx.annotation.Nullable String hint);

    public abstract void setChecked(@androidx.annotation.Nullable Boolean checked);

    public abstract void setLabel(@androidx.annotation.Nullable String label);

    public abstract void setLoading(@androidx.annotation.Nullable Boolean loading);

    public abstract void setShowIcon(@androidx.annotation.Nullable Boolean showIcon);
}
