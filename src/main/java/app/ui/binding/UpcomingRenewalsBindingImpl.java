/*
 * Binds the upcoming-renewals box. Four setters store count, title, visibility and a
 * DashboardViewModel2, each marking its own dirty bit, and onFieldChange adds bits when the
 * included row or the model's renewals or status-message LiveData change. executeBindings then
 * tests each update against a mask of the bits it depends on plus the all bit, so one change only
 * redraws the views that use it. The renewal taken from the model is handed to the included row
 * before that row is executed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.dashboard.DashboardViewModel2;
import app.errorview.ErrorViewBindings;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.model.UpcomingRenewalModel;
import com.zoho.common.model.UpcomingRenewalsList;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

public final class UpcomingRenewalsBindingImpl extends UpcomingRenewalsBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ShellConstraintLayout mboundView0;
    // Dirty bits: 1 renewal item, 2 upcoming renewals, 4 status message, 8 visible,
    // 16 count, 32 view model, 64 title, 128 all.
    public long mDirtyFlags;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The renewals box layout is included under view 0 at index 3 and becomes renewalItem;
        // index 1 is typeFilter and 2 errorComponent.
        sIncludes.setIncludes(0, new String[]{"layout_upcoming_renewals_box"}, new int[]{3}, new int[]{R.layout.layout_upcoming_renewals_box});
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 6 are located by id only; together with 0 to 3 they make the seven slots.
        sViewsWithIds.put(R.id.shellTextView, 4);
        sViewsWithIds.put(R.id.container_renewlist, 5);
        sViewsWithIds.put(R.id.shellConstraintLayout, 6);
    }

    public UpcomingRenewalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UpcomingRenewalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DashBoardErrorComponent) bindings[2], (RenewalItemBaseBinding) bindings[3], (Spinner) bindings[1]);
        this.mDirtyFlags = -1;
        this.errorComponent.setTag(null);
        this.mboundView0 = (ShellConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching the include routes its rebind requests through this binding.
        if (this.renewalItem != null) {
            setContainedBinding(this.renewalItem);
        }
        this.typeFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone enables every mask in executeBindings; the included row is invalidated
            // as well.
            this.mDirtyFlags = 128;
        }
        this.renewalItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.renewalItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included row gets the same lifecycle owner for any LiveData it observes.
        this.renewalItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included row (bit 1), slot 1 the renewals LiveData (bit 2) and slot 2 the
        // status message LiveData (bit 4); only fieldId 0 counts.
        if (localFieldId == 0) {
            return onChangeRenewalItem((RenewalItemBaseBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelUpcomingRenewals((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelStatusMessage((androidx.lifecycle.LiveData) object, fieldId);
    }

    private boolean onChangeRenewalItem(RenewalItemBaseBinding renewalItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelUpcomingRenewals(androidx.lifecycle.LiveData<UpcomingRenewalsList> viewModelUpcomingRenewals, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelStatusMessage(androidx.lifecycle.LiveData<String> viewModelStatusMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 150, 71, 190 and 72 map to visible, count, view model and title. Values of the wrong
        // type throw ClassCastException, and unknown ids return false.
        if (150 == variableId) {
            setVisible((Boolean) variable);
        } else if (71 == variableId) {
            setCount((Integer) variable);
        } else if (190 == variableId) {
            setViewModel((DashboardViewModel2) variable);
        } else if (72 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public final void setCount(Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final void setViewModel(DashboardViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 32 sits in masks 166, 162 and 164, so a new model re-reads both LiveData values and
        // re-subscribes slots 1 and 2.
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean visible;
        String upcomingRenewalsDataStatusMessage;
        UpcomingRenewalModel upcomingRenewalsRenewalsList;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Copying and clearing under the lock means a setter called mid-pass sets a bit for
            // the next rebind.
            this.mDirtyFlags = 0;
        }
        Integer count = this.mCount;
        DashboardViewModel2 viewModel = this.mViewModel;
        String str = this.mTitle;
        // 136 is 128 + 8; a null mVisible unboxes to false.
        if ((j & 136) != 0) {
            visible = androidx.databinding.ViewDataBinding.safeUnbox(this.mVisible);
        } else {
            visible = false;
        }
        UpcomingRenewalModel upcomingRenewalsRenewalItem = null;
        // 166 is 128 + 32 + 4 + 2, covering any change that needs the view model's LiveData. A
        // status-message change (bit 4) enters here but fails 162, so only the message is re-read.
        if ((j & 166) != 0) {
            if ((j & 162) != 0) {
                androidx.lifecycle.LiveData<UpcomingRenewalsList> upcomingRenewals = viewModel != null ? viewModel.getUpcomingRenewals() : null;
                // Slot 1 subscribes to the renewals LiveData so its updates return through
                // onFieldChange as bit 2.
                updateLiveDataRegistration(1, upcomingRenewals);
                UpcomingRenewalsList renewalsList = upcomingRenewals != null ? upcomingRenewals.getValue() : null;
                if (renewalsList != null) {
                    upcomingRenewalsRenewalsList = renewalsList.getUpcomingRenewalItem();
                } else {
                    upcomingRenewalsRenewalsList = null;
                }
                // With no model, no value or no item, the row is later given null.
                if (upcomingRenewalsRenewalsList != null) {
                    upcomingRenewalsRenewalItem = upcomingRenewalsRenewalsList;
                }
            }
            if ((j & 164) != 0) {
                androidx.lifecycle.LiveData<String> statusMessage = viewModel != null ? viewModel.getStatusMessage() : null;
                // Slot 2 subscribes to the status message LiveData, reported back as bit 4.
                updateLiveDataRegistration(2, statusMessage);
                if (statusMessage != null) {
                    upcomingRenewalsDataStatusMessage = statusMessage.getValue();
                } else {
                    upcomingRenewalsDataStatusMessage = null;
                }
            } else {
                upcomingRenewalsDataStatusMessage = null;
            }
        } else {
            upcomingRenewalsRenewalItem = null;
            upcomingRenewalsDataStatusMessage = null;
        }
        // 144 is 128 + 16 and 192 is 128 + 64. A setTitle call alone (j = 64) passes only the
        // title check, leaving the image, visibility and row untouched.
        if ((j & 144) != 0) {
            ErrorViewBindings.setDashboardEmptyImage(this.errorComponent, count);
        }
        if ((j & 192) != 0) {
            ErrorViewBindings.setDashboardEmptyTitle(this.errorComponent, str);
        }
        if ((j & 136) != 0) {
            ApprovalViewBindings.setVisibleIf(this.errorComponent, visible);
        }
        // The same status message string, possibly null, drives both the box's and the spinner's
        // visibility.
        if ((j & 164) != 0) {
            ViewBindingAdapters.setVisibleForOwnerRole(this.mboundView0, upcomingRenewalsDataStatusMessage);
            ViewBindingAdapters.setVisibleForAdminRole(this.typeFilter, upcomingRenewalsDataStatusMessage);
        }
        // Set before executeBindingsOn so the row binds the new renewal in this same pass.
        if ((j & 162) != 0) {
            this.renewalItem.setRenewal(upcomingRenewalsRenewalItem);
        }
        // The included row runs on every pass, whatever bits were dirty.
        executeBindingsOn(this.renewalItem);
    }
}
