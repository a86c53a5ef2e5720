/*
 * Binds one header string. setVariable stores it in mText and sets bit 0x1. executeBindings writes
 * the string to the text view and passes the same value to setVisibleIfNotEmpty for the enclosing
 * layout, so the text and its container are driven from a single source.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.approval.binding.ApprovalViewBindings;

import com.cynovia.view.widgets.ShellTextView;

public final class TextHeaderBinding extends TextBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364414, 2);
    }

    /**
     * This constructor does not invalidate. Until invalidateAll or setVariable runs, no bits are
     * set and nothing is written.
     */
    public TextHeaderBinding(View root, ConstraintLayout layout, androidx.databinding.DataBindingComponent bindingComponent, ShellTextView textView) {
        super(root, layout, bindingComponent, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is handled. A non-String value throws ClassCastException at the
        // cast, while null is stored as is.
        if (52 == variableId) {
            this.mText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(52);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // 0x3 covers both the text bit and the all-bindings bit. For example, setVariable alone
        // (0x1) and invalidateAll alone (0x2) each rewrite both views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
            // The layout is driven from the same string just written to the text view.
            ApprovalViewBindings.setVisibleIfNotEmpty(this.layout, text);
        }
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): all bindings
    */
}
