/*
 * Maps a form row's inflated views into the FormFieldBinding fields without binding any data to
 * them. Construction pulls nine slots from the root, keeps the edit text, the checkbox and two
 * text views, clears the root's tag and invalidates. executeBindings then only clears the dirty
 * flags. The view model under id 57 is accepted but never stored.
 */
package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.contract.viewmodel.ContractViewModel2;
import com.cynovia.view.widgets.ShellTextView;

public final class ContactFormBinding extends FormFieldBinding {
    /**
     * Keys fill slots 1 through 8 of the bindings array; slots 1 to 4 are mapped but kept in no
     * field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362543, 1);
        sViewsWithIds.put(2131363730, 2);
        sViewsWithIds.put(2131363461, 3);
        sViewsWithIds.put(2131363463, 4);
        sViewsWithIds.put(2131363536, 5);
        sViewsWithIds.put(2131363681, 6);
        sViewsWithIds.put(2131363534, 7);
        sViewsWithIds.put(2131363535, 8);
    }
    public long mDirtyFlags;


    /**
     * Parameter order follows FormFieldBinding, so root comes first and bindingComponent fourth.
     */
    public ContactFormBinding(View root, EditText editText, AppCompatCheckBox checkBox, androidx.databinding.DataBindingComponent bindingComponent, ShellTextView titleView, ShellTextView valueView) {
        super(root, editText, checkBox, bindingComponent, titleView, valueView);
    }

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the edit text, 6 the checkbox, 7 titleView and 8 valueView.
        this(root, (EditText) bindings[5], (AppCompatCheckBox) bindings[6], bindingComponent, (ShellTextView) bindings[7], (ShellTextView) bindings[8]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 with exactly 0x2, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (57 == variableId) {
            // The view model is accepted but not bound to any view here.
            ContractViewModel2 viewModel = (ContractViewModel2) variable;
            variableSet = true;
        }
        // Any id other than 57 returns false, which reports the variable as not belonging to this
        // layout.
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
