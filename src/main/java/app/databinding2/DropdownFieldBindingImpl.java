/*
 * Binding with no variables for a dropdown field. Construction maps three slots through
 * sViewsWithIds and hands slot 2 on as the dropdown view and slot 1 as the text input layout. It
 * clears the tag on slot 0, tags the root with this binding and starts a rebind. After that,
 * executeBindings only clears mDirtyFlags and setVariable stores nothing.
 */
package app.databinding2;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownFieldBindingImpl extends DropdownFieldBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot indexes must match the ones the private constructor reads: 1 for the input
        // layout and 2 for the dropdown.
        sparseIntArray.put(R.id.autoCompleteLayout, 1);
        sparseIntArray.put(R.id.dropdownView, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public DropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DropdownFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(root, bindingComponent, (MaterialAutoCompleteTextView) mappedViews[2], (TextInputLayout) mappedViews[1]);
        TextInputLayout inputLayout = (TextInputLayout) mappedViews[1];
        MaterialAutoCompleteTextView autoCompleteTextView = (MaterialAutoCompleteTextView) mappedViews[2];
        // The -1 is replaced by 1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) mappedViews[0]).setTag(null);
        // setRootTag records this binding on the root view, so the view can lead back to its
        // binding.
        setRootTag(root);
        invalidateAll();
    }


    public DropdownFieldBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, MaterialAutoCompleteTextView dropdownView, TextInputLayout textInputLayout) {
        super(root, bindingComponent, dropdownView, textInputLayout);
    }
}
