/*
 * Binds an approval-cycle response and an image-id presenter into a linear layout. setVariable
 * stores either variable, sets its dirty bit and requests a rebind. executeBindings later copies
 * and clears the bits under the lock and, if any of the three bits is set, passes the response's
 * data map and the presenter to ApprovalViewBindings.bindApprovalCycles. Construction maps the
 * inflated views, clears their tags and calls invalidateAll, so the first pass always binds.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.approval.binding.ApprovalViewBindings;
import app.image.ImageIdCallback;
import com.zoho.contract.adapter.bindingadapter.ApprovalCycleActivityResponse;

import java.util.Map;

public final class ApprovalCycleBinding extends ApprovalCycleBaseBinding {
    /**
     * Pairs each key with its slot in the seven-entry array that mapBindings fills; slots 0 and 1
     * have no key here and become constraintLayout and linearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364149, 2);
        sViewsWithIds.put(2131363198, 3);
        sViewsWithIds.put(2131364414, 4);
        sViewsWithIds.put(2131364023, 5);
        sViewsWithIds.put(2131364015, 6);
    }
    /**
     * Bit 0x1 marks the response, 0x2 the presenter and 0x4 a full invalidation; every read and
     * write happens under synchronized(this).
     */
    public long mDirtyFlags;


    public ApprovalCycleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        super(bindingComponent, root, constraintLayout, linearLayout);
    }

    public ApprovalCycleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ApprovalCycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (LinearLayout) bindings[1]);
        // The -1 does not last: invalidateAll below overwrites it and leaves exactly 0x4 set.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a setVariable that runs during
            // the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApprovalCycleActivityResponse response = mResponse;
        ImageIdCallback presenter = mPresenter;
        Map responseData = null;

        // Mask 0x7 covers all three bits, so a presenter change alone (0x2) still re-reads the
        // data map; a null response leaves responseData null and that null is bound.
        if ((dirtyFlags & 0x7L) != 0) {
                if (response != null) {
                    responseData = response.getData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ApprovalViewBindings.bindApprovalCycles(this.linearLayout, responseData, presenter, null, null, null, null);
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
        boolean variableSet = true;
        // Id 11 stores the response and id 90 the presenter; any other id returns false and leaves
        // the flags untouched. A value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            this.mResponse = (ApprovalCycleActivityResponse) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else if (90 == variableId) {
            this.mPresenter = (ImageIdCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(90);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside the 0x7 mask, so dropping earlier bits
                // still leaves the next pass binding everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever acted on.
        return false;
    }
}
