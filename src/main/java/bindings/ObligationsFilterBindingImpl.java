package bindings;

import android.util.SparseIntArray;
import android.view.View;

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
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds;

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

    static {
        // Index 0 is the root scroll view, found by its layout tag; the rest follow the layout's order.
        viewsWithIds = new SparseIntArray();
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
        // Only clears the flags; this binding writes nothing to its views.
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
