/*
 * Binds the dashboard's pending-contracts panel. Three included cards show the approval,
 * negotiation and sign pending contracts taken from DashboardViewModel2's filtered contract-status
 * LiveData. A filter label, an enabled flag and a selected index drive the error component, and
 * the status-message LiveData sets the visibility of the container and the spinner. Setters and
 * LiveData callbacks each OR one bit into mDirtyFlags and request a rebind. executeBindings takes
 * a snapshot of the bits, re-reads only the sources whose bits are set, applies them and then
 * flushes the three cards. invalidateAll sets 0x200, which every read and apply mask contains, so
 * a full pass follows construction.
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

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.dashboard.DashboardViewModel2;
import app.errorview.ErrorViewBindings;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.model.ContractsStatusList;
import com.zoho.common.model.DashboardContractModel;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

@SuppressWarnings("unchecked")
public final class PendingContractsBinding extends SpinnerFilterBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // Three copies of the same card layout are included inside the root and placed in slots 3, 4
    // and 5.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(0, 
        new String[] {"layout_pending_contracts_box", "layout_pending_contracts_box", "layout_pending_contracts_box"},
        new int[] {3, 4, 5},
        new int[] {R.layout.layout_pending_contracts_box, R.layout.layout_pending_contracts_box, R.layout.layout_pending_contracts_box});
    // Maps the three id-only views to slots 6 to 8.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(2131364240, 6);
    VIEW_ID_MAP.put(2131363395, 7);
    VIEW_ID_MAP.put(2131362516, 8);
  }

  /**
   * Dirty bits beyond the observed fields: 0x20 filterLabel, 0x40 enabled, 0x80 selectedIndex,
   * 0x100 selectedModel and 0x200 a full rebind.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    String filterLabel = this.mFilterLabel;
    Boolean enabled = this.mEnabled;
    Integer selectedIndex = this.mSelectedIndex;
    DashboardViewModel2 viewModel = this.mSelectedModel;
    // Each plain variable has its own mask combined with the full-rebind bit, so setting one of
    // them re-applies only that variable.
    long filterLabelDirty = dirtyFlags & 0x220L;
    long enabledDirty = dirtyFlags & 0x240L;
    // safeUnbox turns a null Boolean into false. For example, setEnabled(null) sets 0x40, and
    // setVisibleIf then receives false.
    boolean enableObserable = enabledDirty != 0L ? safeUnbox(enabled) : false;
    long selectedIndexDirty = dirtyFlags & 0x280L;
    String viewModelRequestMessage = null;
    DashboardContractModel negotiationPendingContract;
    DashboardContractModel approvalPendingContract;
    DashboardContractModel signPendingContract;
    // The LiveData values are read only when one of them changed (0x4 or 0x8), the model was
    // replaced (0x100) or a full rebind is due (0x200).
    if ((dirtyFlags & 0x30cL) != 0L) {
        if ((dirtyFlags & 0x304L) != 0L) {
            LiveData<ContractsStatusList> viewModelContractsStatus = viewModel != null ? viewModel.getContractsStatusFiltered() : null;
            // Slot 2 matches case 2 of onFieldChange. Re-registering moves the observer to the
            // current model's LiveData.
            updateLiveDataRegistration(2, viewModelContractsStatus);
            ContractsStatusList contractStatusModel = viewModelContractsStatus != null ? viewModelContractsStatus.getValue() : null;
            if (contractStatusModel != null) {
                negotiationPendingContract = contractStatusModel.getNegotiationPendingContract();
                signPendingContract = contractStatusModel.getSignPendingContract();
                approvalPendingContract = contractStatusModel.getApprovalPendingContract();
            } else {
                approvalPendingContract = null;
                negotiationPendingContract = null;
                signPendingContract = null;
            }
        } else {
            approvalPendingContract = null;
            negotiationPendingContract = null;
            signPendingContract = null;
        }
        // If the model or its status LiveData is null, the message stays null and null is what the
        // visibility adapters receive.
        if ((dirtyFlags & 0x308L) != 0L) {
            LiveData<String> viewModelRequestMessageData = viewModel != null ? viewModel.getStatusMessage() : null;
            // Slot 3 matches case 3 of onFieldChange.
            updateLiveDataRegistration(3, viewModelRequestMessageData);
            if (viewModelRequestMessageData != null) {
                viewModelRequestMessage = viewModelRequestMessageData.getValue();
            }
        }
    } else {
        signPendingContract = null;
        approvalPendingContract = null;
        viewModelRequestMessage = null;
        negotiationPendingContract = null;
    }
    // Slot 3 (left) gets the approval contract, slot 4 (right) the negotiation contract and slot 5
    // (trailing) the sign contract. Each card's setContract schedules its own pass, which the
    // executeBindingsOn calls below flush in this same pass.
    if ((dirtyFlags & 0x304L) != 0L) {
        this.leftButton.setContract(approvalPendingContract);
        this.rightButton.setContract(negotiationPendingContract);
        this.trailingButton.setContract(signPendingContract);
    }
    // The error component's image, title and visibility come from three separate variables. Each
    // is applied when its own bit is set, and all three are applied on a full rebind.
    if (selectedIndexDirty != 0L) {
        ErrorViewBindings.setDashboardEmptyImage(this.errorView, selectedIndex);
    }
    if (filterLabelDirty != 0L) {
        ErrorViewBindings.setDashboardEmptyTitle(this.errorView, filterLabel);
    }
    if (enabledDirty != 0L) {
        ApprovalViewBindings.setVisibleIf(this.errorView, enableObserable);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
        // Both views take their visibility from the same role (statusMessage).
        ViewBindingAdapters.setVisibleForOwnerRole(container, viewModelRequestMessage);
        ViewBindingAdapters.setVisibleForAdminRole(spinner, viewModelRequestMessage);
    }
    // These calls run on every pass, so card changes flagged under 0x1, 0x2 or 0x10, which no mask
    // above contains, are still applied here.
    executeBindingsOn(this.leftButton);
    executeBindingsOn(this.rightButton);
    executeBindingsOn(this.trailingButton);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports pending work when this binding has dirty bits or any of the three cards has changes
    // to apply.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (leftButton.hasPendingBindings()) {
      return true;
    }
    if (rightButton.hasPendingBindings()) {
      return true;
    }
    if (trailingButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    // 0x200 is the highest dirty bit and forces a full rebind.
    synchronized (this) {
        mDirtyFlags = 512L;
    }
    // Each card is invalidated as well, so each one re-applies its full contract during the
    // executeBindingsOn calls.
    leftButton.invalidateAll();
    rightButton.invalidateAll();
    trailingButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids map to dirty bit 1 << id: 0 is the trailing card, 1 the left card, 2 the
    // filtered contracts LiveData, 3 the role (statusMessage) LiveData and 4 the right card.
    switch (localFieldId) {
        case 0 :
            // A card signals through fieldId 0. The bit it sets triggers a rebind, but the cards
            // themselves are refreshed only through executeBindingsOn.
            return onChangecomMidtrailingBtn((DashboardCardBinding) object, fieldId);
        case 1 :
            return onChangecomMidleftBtn((DashboardCardBinding) object, fieldId);
        case 2 :
            return onChangeViewModelContractsStatus((LiveData<ContractsStatusList>) object, fieldId);
        case 3 :
            return onChangeViewModelRequestMessage((LiveData<String>) object, fieldId);
        case 4 :
            return onChangecomMidrightBtn((DashboardCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangecomMidtrailingBtn(DashboardCardBinding ComMidtrailingBtn, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangecomMidleftBtn(DashboardCardBinding ComMidleftBtn, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelContractsStatus(LiveData<ContractsStatusList> viewModelContractsStatus, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelRequestMessage(LiveData<String> viewModelRequestMessage, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangecomMidrightBtn(DashboardCardBinding ComMidrightBtn, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed to the three cards, so every LiveData registration in the panel observes
    // with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    leftButton.setLifecycleOwner(lifecycleOwner);
    rightButton.setLifecycleOwner(lifecycleOwner);
    trailingButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The ids map to the setters as 72 filter label, 150 enabled, 71 selected index and 190 the
    // view model. The method returns false for any other id.
    boolean variableSet = true;
    if (72 == variableId) {
      setFilterLabel((String) variable);
    }
    else if (150 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (71 == variableId) {
      setSelectedIndex((Integer) variable);
    }
    else if (190 == variableId) {
      setSelectedModel((DashboardViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSelectedIndex(Integer SelectedIndex) {
    this.mSelectedIndex = SelectedIndex;
    synchronized(this) {
        // Each setter sets only its own bit, so the next pass re-applies only the view that
        // variable feeds.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public final void setFilterLabel(String FilterLabel) {
    this.mFilterLabel = FilterLabel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  @Override
  public final void setEnabled(Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(150);
    super.requestRebind();
  }
  @Override
  public final void setSelectedModel(DashboardViewModel2 SelectedModel) {
    this.mSelectedModel = SelectedModel;
    synchronized(this) {
        // Replacing the model sets 0x100, which is in both LiveData read masks, so both observers
        // move to the new model on the next pass.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }
    public PendingContractsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root, spinner, error component, the three cards in 3 to 5, and the three
        // id-mapped views in 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private PendingContractsBinding(DataBindingComponent bindingComponent, View root, Object[] items30) {
        // Slot order: 3 left card, 2 errorView, 4 right card, 0 container, 1 spinner, 5 trailing
        // card.
        this(bindingComponent, root, (DashboardCardBinding) items30[3], (DashBoardErrorComponent) items30[2], (DashboardCardBinding) items30[4], (ShellConstraintLayout) items30[0], (Spinner) items30[1], (DashboardCardBinding) items30[5]);
        DashboardCardBinding card3 = (DashboardCardBinding) items30[3];
        View view8 = (View) items30[8];
        DashBoardErrorComponent errorComponent2 = (DashBoardErrorComponent) items30[2];
        DashboardCardBinding card4 = (DashboardCardBinding) items30[4];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items30[0];
        Spinner spinner7 = (Spinner) items30[7];
        Spinner spinner1 = (Spinner) items30[1];
        DashboardCardBinding card5 = (DashboardCardBinding) items30[5];
        ShellTextView text6 = (ShellTextView) items30[6];
        // All bits are set until invalidateAll below replaces them with 0x200.
        this.mDirtyFlags = -1L;
        if (this.leftButton != null) {
            // Links each card to this parent, so rebind requests from the card go through this
            // binding.
            this.setContainedBinding(leftButton);
        }
        this.errorView.setTag(null);
        if (this.rightButton != null) {
            this.setContainedBinding(rightButton);
        }
        this.container.setTag(null);
        this.spinner.setTag(null);
        if (this.trailingButton != null) {
            this.setContainedBinding(trailingButton);
        }
        // Stores this binding on root under the tag key 2131362427.
        root.setTag(2131362427, this);
        invalidateAll();
    }


  public PendingContractsBinding(DataBindingComponent bindingComponent, View root, DashboardCardBinding ComMidleftBtn, DashBoardErrorComponent errorView, DashboardCardBinding ComMidrightBtn, ShellConstraintLayout commonErrorLayout2, Spinner spinnerR, DashboardCardBinding ComMidtrailingBtn) {
    super(bindingComponent, root, ComMidleftBtn, errorView, ComMidrightBtn, commonErrorLayout2, spinnerR, ComMidtrailingBtn);
  }
}
