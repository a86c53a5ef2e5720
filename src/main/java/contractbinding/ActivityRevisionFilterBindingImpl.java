/*
 * Maps the revision filter layout into 7 slots. It passes the drop-down, its input layout and the
 * date spinner to DateFieldBaseBinding and also keeps them as its own fields. Slot 0 is the root
 * ShellConstraintLayout, whose layout tag is cleared once mapping is done. The binding methods
 * follow the usual dirty-flag cycle, with nothing written to views.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.DateFieldBaseBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;
import com.zoho.contract.R;

/**
 * Binding of activity_revision_filter: the revision filter screen (type drop-down with its input layout, the date spinner, which
 * RevisionFilterActivity reads as a DateFieldBaseBinding); slot 1 holds the included filter toolbar, which nothing reads.
 */
public final class ActivityRevisionFilterBindingImpl extends DateFieldBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are put for slots 2 to 6 only; slots 2 and 3 are found but no field holds them.
        sViewsWithIds.put(R.id.activity_revision_filter_2, 2);
        sViewsWithIds.put(R.id.activity_revision_filter_3, 3);
        sViewsWithIds.put(R.id.activity_revision_filter_4, 4);
        sViewsWithIds.put(R.id.activity_revision_filter_5, 5);
        sViewsWithIds.put(R.id.activity_revision_filter_6, 6);
    }

    public long mDirtyFlags;

    public final MaterialAutoCompleteTextView autoCompleteTextView5;
    public final TextInputLayout textInputLayout4;
    public final GenericDateSpinner dateSpinner6;

    public ActivityRevisionFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 covers the root and slots 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityRevisionFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is drop-down (5), input layout (4), spinner (6), not slot order; the base
        // constructor's parameter types decide it.
        super(bindingComponent, root, (MaterialAutoCompleteTextView) bindings[5], (TextInputLayout) bindings[4], (GenericDateSpinner) bindings[6]);
        this.autoCompleteTextView5 = (MaterialAutoCompleteTextView) bindings[5];
        this.textInputLayout4 = (TextInputLayout) bindings[4];
        this.dateSpinner6 = (GenericDateSpinner) bindings[6];
        // All bits are set here and narrowed to 0x1 by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing it; nothing here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
