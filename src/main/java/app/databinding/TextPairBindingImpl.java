package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import b2.e_2;
import c2.d_2;

public final class TextPairBindingImpl extends TextPairBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks firstText, 0x2 marks secondText and 0x4 is set by k(). The field starts at
     * zero, so i() reports nothing pending until a setter or k() runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362441, 3);
        sViewsWithIds.put(2131362429, 4);
        sViewsWithIds.put(2131363454, 5);
        sViewsWithIds.put(2131363303, 6);
    }

    public TextPairBindingImpl(e_2 component, View root,
                               ShellTextView firstView,
                               ShellTextView secondView) {
        super(component, root, firstView, secondView);
    }

    /**
     * No observed fields, so every change notice is refused.
     */
    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String firstText = mFirstText;
        java.lang.String secondText = mSecondText;

        // 0x5 means firstText changed or a full refresh is pending. Example: u(54, ...) sets 0x1,
        // so only firstView is rewritten; after k() both masks match.
        if ((dirtyFlags & 0x5L) != 0) {

            d_2.a(this.firstView, firstText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            d_2.a(this.secondView, secondText);
        }
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // 54 and 133 are the only ids accepted, and each is passed back to notifyPropertyChanged.
        // Any other id returns false.
        if (54 == variableId) {
            this.mFirstText = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(54);
            p();
        } else if (133 == variableId) {
            this.mSecondText = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(133);
            p();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
