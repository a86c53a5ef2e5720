package contractbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.databinding.CheckBoxFormBinding;
import app.databinding.DetailTextsBinding;
import app.databinding.HeaderSummaryBinding;
import app.databinding.InputRowBinding;
import com.zoho.contract.R;

/**
 * Binding of layout_draft_incomplete_bottom_sheet_: the four action sheets (submit approval, mark as
 * negotiated, recall approval, draft incomplete) as included layouts under one root. The root at 0
 * is its only view; slots 1..4 are the included bindings.
 */
public final class LayoutDraftIncompleteBottomSheetBindingImpl extends ViewDataBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet_sumbit_approval", "bottom_sheet_mark_as_negotiated", "bottom_sheet_recall_approval", "bottom_sheet_draft_in_complete"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.bottom_sheet_sumbit_approval, R.layout.bottom_sheet_mark_as_negotiated, R.layout.bottom_sheet_recall_approval, R.layout.bottom_sheet_draft_in_complete});
    }

    public final DetailTextsBinding draftInComplete4;
    public final CheckBoxFormBinding markAsNegotiated2;
    public final InputRowBinding recallApproval3;
    public final HeaderSummaryBinding sumbitApproval1;
    public long mDirtyFlags;

    public LayoutDraftIncompleteBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private LayoutDraftIncompleteBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.draftInComplete4 = (DetailTextsBinding) bindings[4];
        this.markAsNegotiated2 = (CheckBoxFormBinding) bindings[2];
        this.recallApproval3 = (InputRowBinding) bindings[3];
        this.sumbitApproval1 = (HeaderSummaryBinding) bindings[1];
        this.mDirtyFlags = -1L;
        // All four includes are linked one by one, each with its own null check. Any of them
        // may be absent without affecting the others.
        if (draftInComplete4 != null) {
            setContainedBinding(draftInComplete4);
        }
        if (markAsNegotiated2 != null) {
            setContainedBinding(markAsNegotiated2);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (recallApproval3 != null) {
            setContainedBinding(recallApproval3);
        }
        if (sumbitApproval1 != null) {
            setContainedBinding(sumbitApproval1);
        }
        setRootTag(root);
        invalidateAll();
    }

    private ViewDataBinding[] includes() {
        return new ViewDataBinding[] {sumbitApproval1, markAsNegotiated2, recallApproval3, draftInComplete4};
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        for (ViewDataBinding included : includes()) {
            if (included != null) {
                included.invalidateAll();
            }
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding included : includes()) {
            if (included != null && included.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding included : includes()) {
            if (included != null) {
                included.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
        for (ViewDataBinding included : includes()) {
            if (included != null) {
                included.executePendingBindings();
            }
        }
    }
}
