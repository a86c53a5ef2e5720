/*
 * Binds an action sheet layout that embeds four bottom-sheet layouts, each held as a nested
 * binding in ActionSheetBindingBase. It keeps its own dirty bits in mDirtyFlags under a lock on
 * itself and hands every bind, pending check and invalidation on to the four nested bindings. A
 * change reported for local field 0 to 3 sets one bit for that sheet. executeBindings clears every
 * bit before it runs the nested bindings, so its own bits matter only to hasPendingBindings.
 */
package app.databinding;

import android.view.View;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionSheetBinding extends ActionSheetBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public long mDirtyFlags;

    static {
        // Five binding slots: the four included sheet layouts hang off view 0 and go into slots 1
        // to 4, in the order of the layout names listed.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        INCLUDED_LAYOUTS = includes;
        includes.setIncludes(0, new String[]{"bottom_sheet_sumbit_approval", "bottom_sheet_mark_as_negotiated", "bottom_sheet_recall_approval", "bottom_sheet_draft_in_complete"}, new int[]{1, 2, 3, 4}, new int[]{2131558515, 2131558489, 2131558492, 2131558486});
    }

    public ActionSheetBinding(DataBindingComponent bindingComponent, View root, CrashRecord submitSheet, ApprovalFragment negotiatedSheet, ApiCallResult recallSheet, DraftSheetHandler draftSheet) {
        super(bindingComponent, root, submitSheet, negotiatedSheet, recallSheet, draftSheet);
    }

    @Override
    public final void executeBindings() {
        // The flags are reset before the nested bindings run, so a change flagged while they run
        // is kept for the next pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.draftSheet);
        executeBindingsOn(this.negotiatedSheet);
        executeBindingsOn(this.recallSheet);
        executeBindingsOn(this.submitSheet);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as an own bit is set or a nested sheet has pending work; the
            // sheets are checked in a fixed order and the rest are skipped once one reports true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.draftSheet.hasPendingBindings()) {
            return true;
        }
        if (this.negotiatedSheet.hasPendingBindings()) {
            return true;
        }
        if (this.recallSheet.hasPendingBindings()) {
            return true;
        }
        if (this.submitSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 32 lies above the four per-sheet values 1, 2, 4 and 8, so a full invalidation
            // is told apart from a change to a single sheet.
            this.mDirtyFlags = 32L;
        }
        this.draftSheet.invalidateAll();
        this.negotiatedSheet.invalidateAll();
        this.recallSheet.invalidateAll();
        this.submitSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to sheets as 0 submit, 1 draft, 2 recall and 3 negotiated; any other id
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return localFieldId != 3 ? false : onChangeNegotiatedSheet((ApprovalFragment) object, fieldId);
                }
                return onChangeRecallSheet((ApiCallResult) object, fieldId);
            }
            return onChangeDraftSheet((DraftSheetHandler) object, fieldId);
        }
        return onChangeSubmitSheet((CrashRecord) object, fieldId);
    }

    private boolean onChangeNegotiatedSheet(ApprovalFragment negotiatedSheet, int fieldId) {
        // Only field id 0 counts as a change; for it, value 8 is ORed in and true is returned.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeRecallSheet(ApiCallResult recallSheet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeDraftSheet(DraftSheetHandler draftSheet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubmitSheet(CrashRecord submitSheet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 114 is accepted; the value is cast to ContractViewModel2, which throws
        // ClassCastException for any other type, and then true is returned.
        if (114 != variableId) {
            return false;
        }
        ContractViewModel2 ContractVM = (ContractViewModel2) variable;
        return true;
    }
}
