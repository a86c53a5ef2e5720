package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.approval.binding.ApprovalViewBindings;
import app.contract.viewmodel.ContractViewModel2;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Binds three Integer LiveData fields of ContractViewModel2 as text. Dirty bits: 1 dialogTypeLive,
 * 2 errorCodeLive, 4 noticeLive, 8 the view model, 16 a full invalidate.
 */
public final class DetailPanelBinding
extends DetailSummaryBinding {
    /**
     * Maps layout view ids to slots in the binding array. These views carry no binding
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        DetailPanelBinding.sViewsWithIds.put(2131363562, 6);
        DetailPanelBinding.sViewsWithIds.put(2131363730, 7);
        DetailPanelBinding.sViewsWithIds.put(2131362470, 8);
        DetailPanelBinding.sViewsWithIds.put(2131363225, 9);
        DetailPanelBinding.sViewsWithIds.put(2131362186, 10);
        DetailPanelBinding.sViewsWithIds.put(2131363227, 11);
        DetailPanelBinding.sViewsWithIds.put(2131362236, 12);
        DetailPanelBinding.sViewsWithIds.put(2131363432, 13);
        DetailPanelBinding.sViewsWithIds.put(2131363748, 14);
        DetailPanelBinding.sViewsWithIds.put(2131362242, 15);
        DetailPanelBinding.sViewsWithIds.put(2131362241, 16);
        DetailPanelBinding.sViewsWithIds.put(2131363119, 17);
        DetailPanelBinding.sViewsWithIds.put(2131362496, 18);
    }

    public DetailPanelBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView firstText, ShellTextView secondText, ShellTextView thirdText, ShellTextView fourthText, ShellTextView fifthText, ShellTextView sixthText, ShellTextView seventhText) {
        super(dataBindingComponent, view, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText);
    }

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[1], (ShellTextView) bindings[5], (ShellTextView) bindings[4], (ShellTextView) bindings[8], (ShellTextView) bindings[18], (ShellTextView) bindings[2], (ShellTextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
        ((ShellTextView) bindings[2]).setTag(null);
        ((ShellTextView) bindings[3]).setTag(null);
        ((ShellTextView) bindings[4]).setTag(null);
        ((ShellTextView) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Flags are read and cleared under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContractViewModel2 viewModel = this.viewModel;
        String noticeText = null;
        String dialogTypeText;
        String errorCodeText;
        // Each mask is its own bit plus 8 and 16: 25 = 16|8|1, 26 = 16|8|2, 28 = 16|8|4. 31
        // matches any of them.
        if ((31L & l) != 0L) {
            if ((25L & l) != 0L) {
                LiveData<Integer> dialogTypeLive = viewModel != null ? viewModel.dialogTypeLive : null;
                // Registering under local id 0 is what routes later value changes to onFieldChange
                // case 0.
                this.updateLiveDataRegistration(0, dialogTypeLive);
                // safeUnbox turns a null value into 0, so a missing value is shown as "0" and the
                // text passed on is never null.
                dialogTypeText = String.valueOf(ViewDataBinding.safeUnbox(dialogTypeLive != null ? dialogTypeLive.getValue() : null));
            } else {
                dialogTypeText = null;
            }
            if ((26L & l) != 0L) {
                LiveData<Integer> errorCodeLive = viewModel != null ? viewModel.errorCodeLive : null;
                this.updateLiveDataRegistration(1, errorCodeLive);
                errorCodeText = String.valueOf(ViewDataBinding.safeUnbox(errorCodeLive != null ? errorCodeLive.getValue() : null));
            } else {
                errorCodeText = null;
            }
            if ((28L & l) != 0L) {
                LiveData<Integer> noticeLive = viewModel != null ? viewModel.noticeLive : null;
                this.updateLiveDataRegistration(2, noticeLive);
                noticeText = String.valueOf(ViewDataBinding.safeUnbox(noticeLive != null ? noticeLive.getValue() : null));
            }
        } else {
            dialogTypeText = null;
            errorCodeText = null;
        }
        if ((28L & l) != 0L) {
            ApprovalViewBindings.bindTextOrDash(this.textOne, noticeText);
        }
        if ((26L & l) != 0L) {
            ApprovalViewBindings.bindTextOrDash(this.textTwo, errorCodeText);
            // The same error code text goes to three views.
            ApprovalViewBindings.bindTextOrDash(this.textThree, errorCodeText);
            ApprovalViewBindings.bindTextOrDash(this.textSeven, errorCodeText);
        }
        if ((25L & l) != 0L) {
            ApprovalViewBindings.bindTextOrDash(this.textSix, dialogTypeText);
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
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies in every mask, so the next pass recomputes and rebinds all views.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                object = (LiveData)object;
                // Only fieldId 0, the LiveData value itself, marks the binding dirty. Any other id
                // returns false.
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
            case 1: {
                object = (LiveData)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            case 0: 
        }
        object = (LiveData)object;
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (57 == variableId) {
            this.viewModel = (ContractViewModel2)object;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(57);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
