package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.approval.binding.ApprovalViewBindings;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.obligationdata.Obligation;

/**
 * Binds one Obligation into a list row. Bit 1 means the obligation was set, bit 2 means a full
 * invalidate, and mask 3 covers both.
 */
public final class ObligationItemBinding
extends ObligationBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        ObligationItemBinding.sViewsWithIds.put(2131363025, 3);
    }

    public ObligationItemBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView titleText, ShellTextView subtitleText, ConstraintLayout container) {
        super(dataBindingComponent, view, titleText, subtitleText, container);
    }

    public ObligationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ObligationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[2], (ShellTextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
        ((ShellTextView) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Obligation obligation = this.mobligation;
        long l = dirty & 3L;
        Integer priority = null;
        String name;
        int priorityValue;
        if (l != 0L) {
            if (obligation != null) {
                name = obligation.getName();
                priority = obligation.getPriority();
            } else {
                name = null;
            }
            // A null obligation or a null priority unboxes to 0, which is what bindStatusLabel
            // receives.
            priorityValue = ViewDataBinding.safeUnbox(priority);
        } else {
            name = null;
            priorityValue = 0;
        }
        if (l != 0L) {
            // The title view shows the priority label and the subtitle shows the name.
            ApprovalViewBindings.bindStatusLabel(this.titleText, priorityValue);
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row has no observable fields, so field changes never dirty it.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setObligation(Obligation obligation) {
        this.mobligation = obligation;
        synchronized (this) {
            // Sets only bit 1. Notifying with 125 tells property observers that the variable
            // changed.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(125);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (125 == variableId) {
            this.setObligation((Obligation)object);
            return true;
        }
        return false;
    }
}
