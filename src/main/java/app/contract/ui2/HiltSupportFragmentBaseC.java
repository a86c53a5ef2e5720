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
 * Lazy component and context holder for SignatureFragment, which is injected through
 * NegotiationEvents.
 */
public abstract class HiltSupportFragmentBaseC extends s_2 implements b_2 {
    public g_2 componentContext;
    public boolean contextCreated;
    /**
     * Volatile so that double-checked creation publishes a complete instance.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // The outer test avoids locking on every call, and the inner test avoids creating two
        // instances.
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
     * No-op once componentContext exists. contextCreated reflects the first context only.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set first, so the second onAttach overload skips this block.
        if (!this.injected) {
            this.injected = true;
            NegotiationEvents negotiationEvents = (NegotiationEvents) b();
            SignatureFragment signatureFragment = (SignatureFragment) this;
            negotiationEvents.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here resolve their context to the g_2 wrapper.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 currentContext = this.componentContext;
        boolean valid = true;
        // This fails only when a wrapper already exists for a different activity.
        if (!(currentContext == null || e_2.c(currentContext) == activity)) {
            valid = false;
        }
        c_2.a(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            NegotiationEvents negotiationEvents = (NegotiationEvents) b();
            SignatureFragment signatureFragment = (SignatureFragment) this;
            negotiationEvents.getClass();
        }
    }
}
