/*
 * Binds the navigation drawer to a DashboardViewModel. setViewModel, LiveData changes and
 * included-header changes set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * the counter-party filter LiveData to set the visibility of the root view and e-mail text, wires
 * the five click handlers on a full invalidate, and runs the two included bindings. Clicks arrive
 * in onClick by source id and set a Boolean LiveData on the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.callback.ClickHandler;
import app.contract.binding.ViewBindingAdapters;
import app.dashboard.DashboardViewModel;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

public final class DashboardDrawerBindingImpl extends DashboardDrawerBaseBinding implements ClickHandler.ClickCallback {
    /**
     * 13 slots: the root at 0, plain views at 1 to 6, the two includes at 7 and 8, and id-only
     * views at 9 to 12.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 header profile, 2 counter party filter, 4 org name header,
    // 16 view model, 32 all.
    public long mDirtyFlags;
    public final ClickHandler mboundView1;
    public final ClickHandler mboundView10;
    public final ClickHandler mboundView3;
    public final ClickHandler mboundView4;
    public final ClickHandler mboundView5;

    static {
        // Both layouts are included under view 0. nav_drawer_profile_header lands at index 7,
        // which the constructor stores as orgNameHeader, and nav_drawer_org_name_header lands at
        // 8, stored as headerProfile.
        sIncludes.setIncludes(0, new String[]{"nav_drawer_profile_header", "nav_drawer_org_name_header"}, new int[]{7, 8}, new int[]{R.layout.nav_drawer_profile_header, R.layout.nav_drawer_org_name_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upgradeHeader, 9);
        sViewsWithIds.put(R.id.upgradeLayout, 10);
        sViewsWithIds.put(R.id.upgradeImage, 11);
        sViewsWithIds.put(R.id.view, 12);
    }

    public DashboardDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DashboardDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the root view field, 5 profileName, 1 profileEmail, 3 orgName, 6 planName and
        // 4 userRole. A wrong index here still compiles and shows up only as a cast error or a
        // swapped view.
        super(bindingComponent, root, (View) bindings[2], (HeaderNameBaseBinding) bindings[8], (EventItemBaseBinding) bindings[7], (ShellTextView) bindings[5], (ShellTextView) bindings[1], (ShellTextView) bindings[3], (ShellTextView) bindings[6], (ShellTextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.rootView.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        // Attaching each include makes its rebind requests go through this binding.
        if (this.headerProfile != null) {
            setContainedBinding(this.headerProfile);
        }
        if (this.orgNameHeader != null) {
            setContainedBinding(this.orgNameHeader);
        }
        this.profileName.setTag(null);
        this.profileEmail.setTag(null);
        this.orgName.setTag(null);
        this.planName.setTag(null);
        this.userRole.setTag(null);
        setRootTag(root);
        // The second argument is the source id later matched in onClick; mboundView10 carries id
        // 2, not 10.
        this.mboundView5 = new ClickHandler(this, 5);
        this.mboundView3 = new ClickHandler(this, 3);
        this.mboundView4 = new ClickHandler(this, 4);
        this.mboundView1 = new ClickHandler(this, 1);
        this.mboundView10 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone stands for everything; the includes are invalidated too, so the whole
            // drawer redraws.
            this.mDirtyFlags = 32;
        }
        this.orgNameHeader.invalidateAll();
        this.headerProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.orgNameHeader.hasPendingBindings()) {
            return true;
        }
        if (this.headerProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData used inside the included layouts observe with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.orgNameHeader.setLifecycleOwner(lifecycleOwner);
        this.headerProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 1 matches the updateLiveDataRegistration(1, ...) call in e(). Any fieldId other than 0 is ignored.
        if (localFieldId == 0) {
            return onChangeHeaderProfile((HeaderNameBaseBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelCounterPartyFilter((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeOrgNameHeader((EventItemBaseBinding) object, fieldId);
    }

    private boolean onChangeHeaderProfile(HeaderNameBaseBinding headerProfile, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelCounterPartyFilter(androidx.lifecycle.LiveData<String> viewModelCounterPartyFilter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOrgNameHeader(EventItemBaseBinding orgNameHeader, int fieldId) {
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
        // Id 170 takes an Integer and 190 a DashboardViewModel; a value of another type throws
        // ClassCastException, and unknown ids return false.
        if (170 == variableId) {
            Integer profileImage = (Integer) variable;
        } else if (190 != variableId) {
            return false;
        } else {
            setViewModel((DashboardViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(DashboardViewModel ViewModel) {
        // Bit 16 falls inside the 50 mask, so the next executeBindings re-reads the counter-party
        // filter from the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that lands while views are
            // being updated sets a fresh bit for the next pass rather than being lost.
            this.mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.mViewModel;
        String str = null;
        // 50 is 32 + 16 + 2: a full invalidate, a new view model or a filter change. A header-only
        // change (bit 1) gives 1 & 50 = 0, so the filter is not re-read.
        if ((j & 50) != 0) {
            androidx.lifecycle.LiveData<String> counterPartyFilter = viewModel != null ? viewModel.getCounterPartyFilter() : null;
            // Slot 1 subscribes to the LiveData, so later values come back through onFieldChange
            // and set bit 2.
            updateLiveDataRegistration(1, counterPartyFilter);
            if (counterPartyFilter != null) {
                str = counterPartyFilter.getValue();
            }
        }
        // With no view model or no filter value, str stays null and is passed on as such.
        if ((j & 50) != 0) {
            ViewBindingAdapters.setVisibleForManagerRole(this.rootView, str);
            ViewBindingAdapters.setVisibleForManagerRole(this.profileEmail, str);
        }
        // Listeners are set only on a full invalidate; a new view model needs no rewiring because
        // onClick reads mViewModel at click time.
        if ((j & 32) != 0) {
            this.profileName.setOnClickListener(this.mboundView4);
            this.profileEmail.setOnClickListener(this.mboundView1);
            this.orgName.setOnClickListener(this.mboundView10);
            this.planName.setOnClickListener(this.mboundView5);
            this.userRole.setOnClickListener(this.mboundView3);
        }
        // Includes run after this binding's own views on every pass, whichever bits were dirty.
        executeBindingsOn(this.orgNameHeader);
        executeBindingsOn(this.headerProfile);
    }

    @Override
    public final void onClick(int sourceId) {
        // Handler ids map to views as wired above: 1 profileEmail, 2 orgName, 3 userRole, 4
        // profileName, 5 planName. With no view model set, a click does nothing.
        if (sourceId == 1) {
            DashboardViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.getShowFilter().setValue(Boolean.TRUE);
            }
        } else if (sourceId == 2) {
            DashboardViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.isFetchingSign().setValue(Boolean.TRUE);
            }
        } else if (sourceId == 3) {
            DashboardViewModel viewModel3 = this.mViewModel;
            if (viewModel3 != null) {
                viewModel3.isProcessing().setValue(Boolean.TRUE);
            }
        } else if (sourceId == 4) {
            DashboardViewModel viewModel4 = this.mViewModel;
            if (viewModel4 != null) {
                viewModel4.getShowRetry().setValue(Boolean.TRUE);
            }
        } else if (sourceId == 5) {
            DashboardViewModel viewModel5 = this.mViewModel;
            if (viewModel5 != null) {
                viewModel5.getShowEmptyState().setValue(Boolean.TRUE);
            }
        }
    }
}
