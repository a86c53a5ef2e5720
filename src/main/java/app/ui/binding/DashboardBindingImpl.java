/*
 * Drives the dashboard block. It pulls five contract models and a status message out of the view
 * model's LiveData and pushes them into five child card bindings, the spinner, the container and
 * the error view. Setters and change callbacks OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings snapshots and clears those bits, refreshes only the views
 * whose masks intersect them, and finally lets each child card run its own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to the five children.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.model.ContractsStatusList;
import com.zoho.common.model.DashboardContractModel;
import com.zoho.common.model.UserListModel;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.dashboard.DashboardViewModel2;
import app.errorview.ErrorViewBindings;

public final class DashboardBindingImpl extends DashboardBinding {

    /**
     * Describes the five included card layouts so that mapBindings creates child bindings for them
     * rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are reached by resource id instead of a binding tag; they fill slots 8, 9 and 10.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 active, 0x2 approved, 0x4 negotiated, 0x8 signed and 0x20 draft box; 0x10
     * contracts-status LiveData and 0x40 status-message LiveData; 0x100 filter text, 0x200
     * visible, 0x400 position, 0x800 view model; 0x1000 full refresh.
     */
    public long mDirtyFlags;
    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root container, 1 the spinner, 2 the error component, 3 to 7 the
        // included boxes, and 8 to 10 the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items18) {
        this(bindingComponent, root, (ContractCardBinding) items18[7], (ContractCardBinding) items18[4], (Spinner) items18[1], (ShellConstraintLayout) items18[0], (ContractCardBinding) items18[3], (DashBoardErrorComponent) items18[2], (ContractCardBinding) items18[5], (ContractCardBinding) items18[6]);
        ContractCardBinding box7 = (ContractCardBinding) items18[7];
        ContractCardBinding box4 = (ContractCardBinding) items18[4];
        Spinner spinner9 = (Spinner) items18[9];
        Spinner spinner1 = (Spinner) items18[1];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items18[0];
        View view10 = (View) items18[10];
        ContractCardBinding box3 = (ContractCardBinding) items18[3];
        DashBoardErrorComponent errorComponent2 = (DashBoardErrorComponent) items18[2];
        ContractCardBinding box5 = (ContractCardBinding) items18[5];
        ContractCardBinding box6 = (ContractCardBinding) items18[6];
        ShellTextView text8 = (ShellTextView) items18[8];
        // Short-lived, because invalidateAll at the end resets it to 0x1000 and also invalidates
        // every child.
        this.mDirtyFlags = -1L;
        if (this.activeBox != null) {
            // Makes this binding the card's container, so the card's rebind requests are routed
            // through this binding.
            this.setContainedBinding(activeBox);
        }
        if (this.approvedBox != null) {
            this.setContainedBinding(approvedBox);
        }
        this.spinner.setTag(null);
        this.container.setTag(null);
        if (this.draftBox != null) {
            this.setContainedBinding(draftBox);
        }
        this.errorView.setTag(null);
        if (this.negotiatedBox != null) {
            this.setContainedBinding(negotiatedBox);
        }
        if (this.signedBox != null) {
            this.setContainedBinding(signedBox);
        }
        // Stores this binding as a tag on the root under the same fixed key that
        // ContractCardBindingImpl uses.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root,
            ContractCardBinding activeBox, ContractCardBinding approvedBox, Spinner spinner,
            ShellConstraintLayout container, ContractCardBinding draftBox,
            DashBoardErrorComponent errorView, ContractCardBinding negotiatedBox,
            ContractCardBinding signedBox) {
        super(bindingComponent, root, activeBox, approvedBox, spinner, container, draftBox,
                errorView, negotiatedBox, signedBox);
    }

    static {
        // the five contract boxes are included layouts at binding indexes 3..7
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_board_contracts_box", "layout_board_contracts_box", "layout_board_contracts_box", "layout_board_contracts_box", "layout_board_contracts_box"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.layout_board_contracts_box, R.layout.layout_board_contracts_box, R.layout.layout_board_contracts_box, R.layout.layout_board_contracts_box, R.layout.layout_board_contracts_box});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364230, 8);
        sViewsWithIds.put(2131362324, 9);
        sViewsWithIds.put(2131362516, 10);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String statusMessage = null;
        DashboardContractModel entityApprovedContract = null;
        DashboardContractModel entityDraftContract = null;
        DashboardContractModel entityNegotiatedContract = null;
        DashboardContractModel entitySignedContract = null;
        DashboardContractModel entityActiveContract = null;
        LiveData<ContractsStatusList> stringcontractsStatusLive = null;
        LiveData<String> stringstatusMessage = null;
        // Snapshot and clear under the lock; bits set by another thread after this point trigger a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringfilterText = this.mFilterText;
        Boolean stringvisible = this.mVisible;
        Integer stringposition = this.mPosition;
        DashboardViewModel2 stringviewModel = this.mViewModel;
        ContractsStatusList entitycontractsStatus = null;

        // A null visible unboxes to false.
        boolean androidDataBindingViewDataBindingSafeUnboxBooleanStringVisible = false;
        // 0x1200 means visible or full refresh.
        if ((dirtyFlags & 0x1200L) != 0L) {
            androidDataBindingViewDataBindingSafeUnboxBooleanStringVisible = ViewDataBinding.safeUnbox(stringvisible);
        }
        // 0x1850 covers everything that needs the view model: either LiveData changing, the view
        // model being replaced, or a full refresh.
        if ((dirtyFlags & 0x1850L) != 0L) {
            // 0x1810 means contracts status, view model or full refresh.
            if ((dirtyFlags & 0x1810L) != 0L) {
                if (stringviewModel != null) {
                    stringcontractsStatusLive = stringviewModel.getContractsStatus();
                }
                // Re-registering slot 4 on each such pass makes the LiveData of a replaced view
                // model the one that is observed, and passing null drops the observer; later
                // emissions arrive as onFieldChange case 4.
                updateLiveDataRegistration(4, stringcontractsStatusLive);
                if (stringcontractsStatusLive != null) {
                    entitycontractsStatus = stringcontractsStatusLive.getValue();
                }
                // With a null view model or no value emitted yet, all five models stay null and
                // each box receives null.
                if (entitycontractsStatus != null) {
                    entityActiveContract = entitycontractsStatus.getActiveContract();
                    entityNegotiatedContract = entitycontractsStatus.getNegotiatedContract();
                    entityDraftContract = entitycontractsStatus.getDraftContract();
                    entitySignedContract = entitycontractsStatus.getSignedContract();
                    entityApprovedContract = entitycontractsStatus.getApprovedContract();
                }
            }
            // 0x1840 means status message, view model or full refresh.
            if ((dirtyFlags & 0x1840L) != 0L) {
                if (stringviewModel != null) {
                    stringstatusMessage = stringviewModel.getStatusMessage();
                }
                // Slot 6 tracks the status-message LiveData, whose changes are reported through
                // onFieldChange case 6.
                updateLiveDataRegistration(6, stringstatusMessage);
                if (stringstatusMessage != null) {
                    statusMessage = stringstatusMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // setContract sets each box's own dirty bit and asks that box to rebind.
            this.activeBox.setContract(entityActiveContract);
            this.approvedBox.setContract(entityApprovedContract);
            this.draftBox.setContract(entityDraftContract);
            this.negotiatedBox.setContract(entityNegotiatedContract);
            this.signedBox.setContract(entitySignedContract);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            // Both adapters receive the same status message, one applied to the spinner and one to
            // the container.
            ViewBindingAdapters.setVisibleForAdminRole(this.spinner, statusMessage);
            ViewBindingAdapters.setVisibleForOwnerRole(this.container, statusMessage);
        }
        // 0x1400 means position or full refresh. For example, setPosition(2) sets only 0x400, so
        // this branch and the child passes are all that run.
        if ((dirtyFlags & 0x1400L) != 0L) {
            ErrorViewBindings.setDashboardEmptyImage(this.errorView, stringposition);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            ErrorViewBindings.setDashboardEmptyTitle(this.errorView, stringfilterText);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            ApprovalViewBindings.setVisibleIf(this.errorView, androidDataBindingViewDataBindingSafeUnboxBooleanStringVisible);
        }
        // The children run after the parent, so they apply the models that setContract passed them
        // earlier in this same pass.
        executeBindingsOn(draftBox);
        executeBindingsOn(approvedBox);
        executeBindingsOn(negotiatedBox);
        executeBindingsOn(signedBox);
        executeBindingsOn(activeBox);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True if this binding or any of the five boxes has unapplied changes; the checks stop at
        // the first hit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (draftBox.hasPendingBindings()) {
            return true;
        }
        if (approvedBox.hasPendingBindings()) {
            return true;
        }
        if (negotiatedBox.hasPendingBindings()) {
            return true;
        }
        if (signedBox.hasPendingBindings()) {
            return true;
        }
        if (activeBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting exactly 0x1000 discards any finer bits, because the full-refresh bit is in every
     * mask; the children are invalidated too, so their views refresh in the same pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        draftBox.invalidateAll();
        approvedBox.invalidateAll();
        negotiatedBox.invalidateAll();
        signedBox.invalidateAll();
        activeBox.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        draftBox.setLifecycleOwner(lifecycleOwner);
        approvedBox.setLifecycleOwner(lifecycleOwner);
        negotiatedBox.setLifecycleOwner(lifecycleOwner);
        signedBox.setLifecycleOwner(lifecycleOwner);
        activeBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 4 and 6 are the LiveData slots from
        // executeBindings, while 0 to 3 and 5 are the boxes. Returning true makes the base class
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeActiveBox((ContractCardBinding) object, fieldId);
        case 1 :
            return onChangeApprovedBox((ContractCardBinding) object, fieldId);
        case 2 :
            return onChangeNegotiatedBox((ContractCardBinding) object, fieldId);
        case 3 :
            return onChangeSignedBox((ContractCardBinding) object, fieldId);
        case 4 :
            return onChangeViewModelContractsStatus((LiveData) object, fieldId);
        case 5 :
            return onChangeDraftBox((ContractCardBinding) object, fieldId);
        case 6 :
            return onChangeViewModelStatusMessage((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, is taken. None of the masks in executeBindings
     * include the box bits 0x1, 0x2, 0x4, 0x8 or 0x20, so a pass triggered this way updates no
     * parent view and just runs the children's pending bindings.
     */
    private boolean onChangeActiveBox(ContractCardBinding ContractCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApprovedBox(ContractCardBinding ContractCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNegotiatedBox(ContractCardBinding ContractCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignedBox(ContractCardBinding ContractCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the contracts-status LiveData emits. Bit 0x10 is inside masks 0x1850 and 0x1810,
     * so the five boxes get new models.
     */
    private boolean onChangeViewModelContractsStatus(LiveData contractsStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraftBox(ContractCardBinding ContractCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires on a new status message. Bit 0x40 reruns the spinner and container adapters through
     * mask 0x1840.
     */
    private boolean onChangeViewModelStatusMessage(LiveData statusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 72, 150, 71 and 190 go to the setters below; any id other than these and 186 returns
     * false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (186 == variableId) {
            UserListModel users = (UserListModel) variable;
        }
        else if (72 == variableId) {
            setFilterText((String) variable);
        }
        else if (150 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (71 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            if (190 != variableId) {
                return false;
            }
            setViewModel((DashboardViewModel2) variable);
        }
        return true;
    }

    /**
     * Bit 0x400 gates only the error view's empty image.
     */
    @Override
    public final void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x100 gates only the error view's empty title.
     */
    @Override
    public final void setFilterText(String FilterText) {
        this.mFilterText = FilterText;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x200 gates only the error view's visibility.
     */
    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in masks 0x1850, 0x1810 and 0x1840, so a new view model re-reads both LiveData
     * values and re-registers their observers.
     */
    @Override
    public final void setViewModel(DashboardViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
}
