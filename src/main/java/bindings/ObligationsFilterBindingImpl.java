/*
 * Binds the obligations filter form: create maps thirteen views by id and tag, passes them to the
 * ContentMainBinder constructor, then marks the binding dirty and requests a rebind. A rebind only
 * clears dirtyFlags because no expressions are bound. dirtyFlags is read and written under the
 * binding's own lock, so the UI thread and callers of hasPendingBindings see one value.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import app.databinding3.ContentMainBinder;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;
import com.zoho.contractactivity.R;

/**
 * The obligations filter form's binding (layout obligations_filter), built by the package mapper
 * from the views it maps through viewsWithIds. It binds no expressions.
 */
public final class ObligationsFilterBindingImpl extends ContentMainBinder {
    /**
     * Non-zero while a rebind is pending: -1 after create, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds;

    /**
     * Takes the views in the order ContentMainBinder expects, which differs from the slot order:
     * the assigned-to text (slot 11) and layout (slot 10) come right after the date spinner.
     */
    public ObligationsFilterBindingImpl(androidx.databinding.DataBindingComponent component, View root,
                                        GenericDateSpinner dateSpinner, MaterialAutoCompleteTextView assignedToText,
                                        MaterialAutoCompleteTextView categoryText, MaterialAutoCompleteTextView priorityText,
                                        MaterialAutoCompleteTextView statusText, MaterialAutoCompleteTextView taskTypeText,
                                        ShellConstraintLayout primaryView, TextInputLayout assignedToLayout,
                                        TextInputLayout categoryLayout, TextInputLayout priorityLayout,
                                        TextInputLayout statusLayout, TextInputLayout taskTypeLayout) {
        super(component, root, dateSpinner, assignedToText, categoryText, priorityText, statusText, taskTypeText,
                primaryView, assignedToLayout, categoryLayout, priorityLayout, statusLayout, taskTypeLayout);
        // The root holds the binding, so DataBindingUtil.getBinding finds it from the view.
        setRootTag(root);
    }

    /**
     * Binds the obligations filter form (layout obligations_filter); the package mapper calls this.
     */
    public static ObligationsFilterBindingImpl create(androidx.databinding.DataBindingComponent component, View view) {
        // Fills an array of 13 slots: 0 from the root's tag, 1 to 12 from viewsWithIds; the count
        // must cover the highest slot, 12, or the lookups below go out of range.
        Object[] bindings = mapBindings(component, view, 13, null, viewsWithIds);
        GenericDateSpinner dateSpinner = (GenericDateSpinner) bindings[12];
        MaterialAutoCompleteTextView autoComplete11 = (MaterialAutoCompleteTextView) bindings[11];
        MaterialAutoCompleteTextView autoComplete3 = (MaterialAutoCompleteTextView) bindings[3];
        MaterialAutoCompleteTextView autoComplete5 = (MaterialAutoCompleteTextView) bindings[5];
        MaterialAutoCompleteTextView autoComplete7 = (MaterialAutoCompleteTextView) bindings[7];
        MaterialAutoCompleteTextView autoComplete9 = (MaterialAutoCompleteTextView) bindings[9];
        // Slot 1 is the form layout, handed on as the primary view.
        ShellConstraintLayout constraintLayout = (ShellConstraintLayout) bindings[1];
        TextInputLayout inputLayout10 = (TextInputLayout) bindings[10];
        TextInputLayout inputLayout2 = (TextInputLayout) bindings[2];
        TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
        TextInputLayout inputLayout6 = (TextInputLayout) bindings[6];
        TextInputLayout inputLayout8 = (TextInputLayout) bindings[8];
        ObligationsFilterBindingImpl binding = new ObligationsFilterBindingImpl(component, view, dateSpinner, autoComplete11, autoComplete3, autoComplete5, autoComplete7, autoComplete9, constraintLayout, inputLayout10, inputLayout2,
                inputLayout4, inputLayout6, inputLayout8);
        // -1 sets every dirty bit before invalidateAll narrows it to 1 and schedules
        // executeBindings.
        binding.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        // Clearing the scroll view's plain tag leaves the keyed tag that setRootTag writes, so the
        // binding stays reachable from the view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    static {
        // Index 0 is the root scroll view, found by its layout tag; the rest follow the layout's order.
        viewsWithIds = new SparseIntArray();
        // Slots run in pairs: each even slot from 2 to 10 is a text input layout and the next odd
        // slot is its text field, and create casts them to match.
        viewsWithIds.put(R.id.obligation_filter_form, 1);
        viewsWithIds.put(R.id.obligation_category_layout, 2);
        viewsWithIds.put(R.id.obligation_category_text, 3);
        viewsWithIds.put(R.id.obligation_priority_layout, 4);
        viewsWithIds.put(R.id.obligation_priority_text, 5);
        viewsWithIds.put(R.id.obligation_status_layout, 6);
        viewsWithIds.put(R.id.obligation_status_text, 7);
        viewsWithIds.put(R.id.obligation_task_type_layout, 8);
        viewsWithIds.put(R.id.obligation_task_type_text, 9);
        viewsWithIds.put(R.id.obligation_assigned_to_layout, 10);
        viewsWithIds.put(R.id.obligation_assigned_to_text, 11);
        viewsWithIds.put(R.id.obligation_date_spinner, 12);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // requestRebind is called outside the lock, after the flag is set, so the scheduled pass
        // sees it.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
