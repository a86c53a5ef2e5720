/*
 * Binding for a ConstraintLayout with a caption text and no variables to bind. It locates the
 * caption, clears the root layout's tag and registers itself on the root. executeBindings only
 * clears the dirty flag.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;

public final class TextPairBindingImpl extends SignLabelBindingBase {


    /**
     * Set to 1 by invalidateAll. It stays non-zero, so hasPendingBindings reports true, until the
     * first executeBindings.
     */
    public long dirtyFlags;

    public static final SparseIntArray VIEW_INDEXES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEXES = sparseIntArray;
        sparseIntArray.put(2131363610, 1);
        sparseIntArray.put(2131363611, 2);
    }
    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root ConstraintLayout, and VIEW_INDEXES places two views by
        // id in slots 1 and 2. Slot 2 becomes the caption.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root, MaterialTextView caption) {
        super(bindingComponent, root,caption);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }




    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
