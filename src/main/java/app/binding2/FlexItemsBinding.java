/*
 * Abstract binding for a layout with a FlexboxLayout of four nested BaseImageBinding items and a
 * title text. It also has a static factory that inflates the layout and wraps it in
 * ProfileWizardBindingImpl. Four local field ids are reserved, so the subclass can observe changes
 * reported by the four item bindings.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FlexItemsBinding extends ViewDataBinding {


    public final FlexboxLayout flexLayout;
    public final BaseImageBinding firstItem;
    public final BaseImageBinding secondItem;
    public final MaterialTextView titleText;
    public final BaseImageBinding thirdItem;
    public final BaseImageBinding fourthItem;

    public FlexItemsBinding(DataBindingComponent bindingComponent, View root,FlexboxLayout flexLayout, BaseImageBinding firstItem,
                               BaseImageBinding secondItem, MaterialTextView titleText, BaseImageBinding thirdItem,
                               BaseImageBinding fourthItem) {
        super(bindingComponent, root, 4);
        this.flexLayout = flexLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.titleText = titleText;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
    }

    public static final int BASE_INDEX = 0;

    /** Inflates bottom_sheet_credential_update_chooser, the layout this binding is made for. */
    public static FlexItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and the binding needs that root. The root is then added by hand. Passing attachToParent
        // as true with a null parent throws NullPointerException.
        View root = inflater.inflate(com.zoho.sign.sdk.R.layout.bottom_sheet_credential_update_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProfileWizardBindingImpl(null, root);
    }

}
