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
 * Lazy component and context holder for NegotiationFragment2, which is injected through
 * ComponentEntryPointE.
 */
public abstract class HiltSupportFragmentBaseE extends s_2 implements b_2 {
    public g_2 componentContext;
    public boolean contextCreated;
    /**
     * Volatile so that the double-checked creation in b() publishes safely.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // The outer test skips the lock on later calls, and the inner test blocks a second
        // creation.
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
     * Only the first call has any effect. contextCreated belongs to that first context.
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
        // Both overloads reach this block. The flag limits it to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPointE manualRevisionEntryPoint = (ComponentEntryPointE) b();
            NegotiationFragment2 negotiationFragment2 = (NegotiationFragment2) this;
            manualRevisionEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the g_2 wrapper as their context.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 currentContext = this.componentContext;
        boolean valid = true;
        // An existing wrapper tied to another activity makes the check below fail.
        if (!(currentContext == null || e_2.c(currentContext) == activity)) {
            valid = false;
        }
        c_2.a(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPointE manualRevisionEntryPoint = (ComponentEntryPointE) b();
            NegotiationFragment2 negotiationFragment2 = (NegotiationFragment2) this;
            manualRevisionEntryPoint.getClass();
        }
    }
}
