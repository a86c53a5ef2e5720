package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import Bc.e_2;
import Bc.g_2;
import Ec.b_2;
import Ec.c_2;
import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

/**
 * Lazy component and context holder for ContractSummaryFragment, which is injected through
 * CycleEvents.
 */
public abstract class HiltSupportFragmentBaseD extends s_2 implements b_2 {
    public g_2 componentContext;
    public boolean contextCreated;
    /**
     * Volatile so that readers outside the lock never see a half-built instance.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. Only the first caller creates the instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    /**
     * Builds the wrapper only once, and contextCreated is set alongside it.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new g_2(context, this);
            this.contextCreated = yc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless a wrapper was already flagged by contextCreated.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ac.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Shared guard, so whichever onAttach overload runs first performs the step.
        if (!this.injected) {
            this.injected = true;
            CycleEvents cycleEvents = (CycleEvents) b();
            ContractSummaryFragment contractSummaryFragment = (ContractSummaryFragment) this;
            cycleEvents.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see the g_2 wrapper rather than the plain context.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 currentContext = this.componentContext;
        boolean valid = true;
        // Passes when there is no wrapper yet or it maps to this same activity.
        if (!(currentContext == null || e_2.c(currentContext) == activity)) {
            valid = false;
        }
        c_2.a(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            CycleEvents cycleEvents = (CycleEvents) b();
            ContractSummaryFragment contractSummaryFragment = (ContractSummaryFragment) this;
            cycleEvents.getClass();
        }
    }
}
