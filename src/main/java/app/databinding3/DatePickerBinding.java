/*
 * Builds the approval filter form binding from an inflated view. create locates ten views, passes
 * them to the constructor in field order, stores the binding on the root and schedules a first
 * pass. The form binds no expressions, so executeBindings only clears the dirty flag. No field is
 * observed.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public final class DatePickerBinding extends AbstractDatePickerBinding {
    public long dirtyFlags;
    /**
     * Maps view ids to slots 1 to 9. Slot 0 is the root scroll view and is not listed here.
     */
    public static final SparseIntArray viewIdToIndex;

    public DatePickerBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                             GenericDateSpinner genericDateSpinner, MaterialAutoCompleteTextView autoCompleteTextView,
                             MaterialAutoCompleteTextView autoCompleteTextView2,
                             MaterialAutoCompleteTextView autoCompleteTextView3,
                             MaterialAutoCompleteTextView autoCompleteTextView4, ScrollView scrollView,
                             TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
                             TextInputLayout textInputLayout3, TextInputLayout textInputLayout4) {

        super(attributeBindingComponent, view, genericDateSpinner, autoCompleteTextView,
                autoCompleteTextView2, autoCompleteTextView3, autoCompleteTextView4,
                scrollView, textInputLayout, textInputLayout2, textInputLayout3,
                textInputLayout4);
    }

    /**
     * Binds the approval filter form (layout approval_filter); the package mapper calls this.
     */
    public static DatePickerBinding create(androidx.databinding.DataBindingComponent component, View view) {
        // There is no include table; the ten slots are filled from the id map above and from the
        // root.
        Object[] bindings = mapBindings(component, view, 10, null, viewIdToIndex);
        GenericDateSpinner dateSpinner = (GenericDateSpinner) bindings[7];
        // Slots do not follow field order, though each text field sits next to its layout.
        // Approval status is slot 2 with layout 1, counterparty 9 with 8, assigned to 6 with 5,
        // and requested for 4 with 3. Reordering the constructor arguments would silently mix them
        // up.
        MaterialAutoCompleteTextView autoComplete2 = (MaterialAutoCompleteTextView) bindings[2];
        MaterialAutoCompleteTextView autoComplete9 = (MaterialAutoCompleteTextView) bindings[9];
        MaterialAutoCompleteTextView autoComplete6 = (MaterialAutoCompleteTextView) bindings[6];
        MaterialAutoCompleteTextView autoComplete4 = (MaterialAutoCompleteTextView) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[0];
        TextInputLayout inputLayout1 = (TextInputLayout) bindings[1];
        TextInputLayout inputLayout8 = (TextInputLayout) bindings[8];
        TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
        TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
        DatePickerBinding binding = new DatePickerBinding(component, view, dateSpinner, autoComplete2, autoComplete9, autoComplete6, autoComplete4, scrollView, inputLayout1, inputLayout8,
                inputLayout5, inputLayout3);
        // Starts with every bit set; invalidateAll below then replaces this with 1.
        binding.dirtyFlags = -1L;
        // Clears the root's binding tag before the binding itself is stored on the root below.
        binding.scrollView.setTag(null);
        // Root view holds the binding under the data binding tag id
        view.setTag(2131362427, binding);
        // Sets bit 1 and requests a rebind; the pass that follows just clears it.
        binding.invalidateAll();
        return binding;
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362994, 1);
        viewIdToIndex.put(2131362590, 2);
        viewIdToIndex.put(2131362997, 3);
        viewIdToIndex.put(2131362593, 4);
        viewIdToIndex.put(2131362996, 5);
        viewIdToIndex.put(2131362592, 6);
        viewIdToIndex.put(2131362588, 7);
        viewIdToIndex.put(2131362995, 8);
        viewIdToIndex.put(2131362591, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a pass consists only of resetting the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the zero slots declared in the base constructor.
        return false;
    }
}
