/*
 * Pushes two plain string variables into two text views, using a three-bit mask so each pass
 * rewrites only the view whose string changed. setVariable stores a string under id 54 or 133,
 * sets that string's bit and schedules a rebind, while invalidateAll sets the shared 0x4 bit that
 * selects both views. executeBindings takes and clears the mask under the lock, then writes the
 * selected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextPairBindingImpl extends TextPairBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 for the first text, 0x2 for the second text, 0x4 for a full refresh. It starts at
     * 0 and the constructor does not set it, so nothing is pending until a setter or invalidateAll
     * runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362441, 3);
        sViewsWithIds.put(2131362429, 4);
        sViewsWithIds.put(2131363454, 5);
        sViewsWithIds.put(2131363303, 6);
    }

    public TextPairBindingImpl(DataBindingComponent component, View root,
                               ShellTextView firstView,
                               ShellTextView secondView) {
        super(component, root, firstView, secondView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock leaves the bit of any setVariable call
            // that races with this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into locals, so both views get the values current at the start of the pass.
        java.lang.String firstText = mFirstText;
        java.lang.String secondText = mSecondText;

        // 0x5 means firstText changed or a full refresh is pending. Example: setVariable(54, ...) sets 0x1,
        // so only firstView is rewritten; after k() both masks match.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.firstView, firstText);
        }
        // 0x6 means the second text changed or a full refresh is pending. Example: with 0x3
        // pending, each view is rewritten once.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.secondView, secondText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            // A value that is not a String makes the cast throw ClassCastException. The field is
            // set before the bit, so the scheduled pass reads the new value.
            this.mFirstText = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(54);
            requestRebind();
        } else if (133 == variableId) {
            this.mSecondText = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(133);
            requestRebind();
        } else {
            // An unknown id leaves the mask unchanged and is reported back as not handled.
            variableSet = false;
        }
        return variableSet;
    }
}
