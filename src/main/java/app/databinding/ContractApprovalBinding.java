package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.approvalcycledata.ApprovalResponse;
import com.zoho.contract.model.contractapprovalworkflowdata.Contracttypeworkflow;

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.contract.viewmodel.ScreenViewModel;

/**
 * Dirty bits: 0x1 and 0x10 the two button bindings, 0x2 errorMessage, 0x4 isReady, 0x8 isLoading,
 * 0x40 view model replaced, 0x100 full refresh from k(). Each value mask pairs its source bit with
 * 0x40 and 0x100, for example 0x142 = 0x100 | 0x40 | 0x2.
 */
public final class ContractApprovalBinding extends ContractDetailBinding3 {
    /**
     * 21 is one more than the highest slot index used, which is 20.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[] {"layout_empty_contract_detail"}, new int[] {7}, new int[] {R.layout.layout_empty_contract_detail});
        sIncludes.setIncludes(2, new String[] {"layout_empty_contract_detail"}, new int[] {6}, new int[] {R.layout.layout_empty_contract_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ArrowLayout, 8);
        sViewsWithIds.put(R.id.contractTypeLayout, 9);
        sViewsWithIds.put(R.id.referenceLayout, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.invisibleView, 12);
        sViewsWithIds.put(R.id.submittedLayout, 13);
        sViewsWithIds.put(R.id.workflowLayout, 14);
        sViewsWithIds.put(R.id.contractValueHeaderTextView, 15);
        sViewsWithIds.put(R.id.contractValueTextView, 16);
        sViewsWithIds.put(R.id.renewalNoticePeriodLayout, 17);
        sViewsWithIds.put(R.id.cancel, 18);
        sViewsWithIds.put(R.id.sign, 19);
        sViewsWithIds.put(R.id.reject, 20);
    }

    public long mDirtyFlags;

    public ContractApprovalBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellConstraintLayout firstLayout,
            ShellConstraintLayout secondLayout,
            ShellTextView titleView,
            ImageTextBinding primaryButton,
            ImageTextBinding secondaryButton,
            ShellTextView valueView,
            ShellTextView labelView
    ) {
        super(
                bindingComponent,
                root,
                firstLayout,
                secondLayout,
                titleView,
                primaryButton,
                secondaryButton,
                valueView,
                labelView
        );
    }

    public ContractApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    // Slots 6 and 7 are the two included empty-state bindings; the root is a RelativeLayout.
    private ContractApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellConstraintLayout) bindings[1], (ShellConstraintLayout) bindings[2], (ShellTextView) bindings[3],
                (ImageTextBinding) bindings[6], (ImageTextBinding) bindings[7], (ShellTextView) bindings[4], (ShellTextView) bindings[5]);
        mDirtyFlags = -1L;
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setContainedBinding((ImageTextBinding) bindings[6]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setContainedBinding((ImageTextBinding) bindings[7]);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Flags were taken and cleared under the lock before this read, so changes made during the
        // pass set their bit for the next one.
        ScreenViewModel viewModel = this.viewModel;
        // Values stay null when the view model or its source is null, and that null is what gets
        // passed to the views.
        Boolean viewModelIsLoadingValue = null;
        String viewModelErrorMessage = null;
        Boolean viewModelIsReadyValue = null;

        // 0x14e is the union of the three value masks. Button bits 0x1 and 0x10 fall outside it
        // and trigger no value reads.
        if ((dirtyFlags & 0x14eL) != 0L) {
            if ((dirtyFlags & 0x142L) != 0L) {
                LiveData<String> viewModelErrorMessage1 = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage1 = viewModel.getMessage();
                }
                // v() indices 1 to 3 must match the cases in n() that set 0x2, 0x4 and 0x8.
                updateLiveDataRegistration(1, viewModelErrorMessage1);
                if (viewModelErrorMessage1 != null) {
                    viewModelErrorMessage = viewModelErrorMessage1.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                LiveData<Boolean> viewModelIsReady = null;
                if (viewModel != null) {
                    // read viewModel.isReady
                    viewModelIsReady = viewModel.getErrorState();
                }
                updateLiveDataRegistration(2, viewModelIsReady);
                if (viewModelIsReady != null) {
                    viewModelIsReadyValue = viewModelIsReady.getValue();
                }
            }
            if ((dirtyFlags & 0x148L) != 0L) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            ApprovalViewBindings.bindTextOrPlaceholder(this.titleView, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.valueView, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.labelView, viewModelIsReadyValue);
        }
        // Both nested bindings get this call on every pass, whatever this binding's dirty bits
        // are.
        primaryButton.executePendingBindings();
        secondaryButton.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either nested button binding also counts as pending here.
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // A full refresh is passed down to both nested bindings before requestRebind().
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // each observed field marks its own dirty bit when it changes as a whole
        switch (localFieldId) {
            // Cases 0 and 4 receive the button bindings and set 0x1 and 0x10. No value mask in e()
            // reads those bits.
            case 0: {
                ImageTextBinding buttonBinding = (ImageTextBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                ImageTextBinding buttonBinding = (ImageTextBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }



    @Override
    public final boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean variableSet = true;
        // Ids 16 and 10 are accepted without storing anything or setting a bit, so setting them
        // never triggers a pass.
        if (16 == variableId) {
            // accepted, but not used by this layout
            Contracttypeworkflow contractTypeWorkflow = (Contracttypeworkflow) variable;
        } else if (14 == variableId) {
            // Id 14 is the same id passed to notifyPropertyChanged below. Storing before setting
            // 0x40 lets the next pass read the new view model.
            this.viewModel = (ScreenViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else if (10 == variableId) {
            // accepted, but not used by this layout
            ApprovalResponse status = (ApprovalResponse) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
