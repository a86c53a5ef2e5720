/*
 * Abstract binding base for a form layout with four dropdowns, four text-input wrappers, a date
 * spinner and a frame container; it only stores the views a subclass passes in. The 0 given to
 * ViewDataBinding reserves no observed fields, so nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
    public final GenericDateSpinner dateSpinner;
    public final TextInputLayout dateLayout;
    public final MaterialAutoCompleteTextView endDropdown;
    public final TextInputLayout endLayout;
    public final FrameLayout containerFrame;
    public final MaterialAutoCompleteTextView startDropdown;
    public final TextInputLayout startLayout;
    public final MaterialAutoCompleteTextView statusDropdown;
    public final TextInputLayout typeLayout;
    public final MaterialAutoCompleteTextView typeDropdown;

    /**
     * Parameter order differs from field order: the first two dropdowns become start and end, the
     * third and fourth become type and status, and the four layouts become start, end, date and
     * type, so a subclass must pass its views in this order.
     */
    public FormBaseBinding(DataBindingComponent _bindingComponent, View _root, MaterialAutoCompleteTextView autoCompleteTextView, MaterialAutoCompleteTextView autoCompleteTextView2, GenericDateSpinner genericDateSpinner, MaterialAutoCompleteTextView autoCompleteTextView3, MaterialAutoCompleteTextView autoCompleteTextView4, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, FrameLayout frameLayout) {
        super(_bindingComponent, _root, 0);
        this.startDropdown = autoCompleteTextView;
        this.endDropdown = autoCompleteTextView2;
        this.dateSpinner = genericDateSpinner;
        this.typeDropdown = autoCompleteTextView3;
        this.statusDropdown = autoCompleteTextView4;
        this.startLayout = textInputLayout;
        this.endLayout = textInputLayout2;
        this.dateLayout = textInputLayout3;
        this.typeLayout = textInputLayout4;
        this.containerFrame = frameLayout;
    }
}
