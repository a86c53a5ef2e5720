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
 * Same lazy component and context scheme as the other bases. This one feeds SignerListFragment
 * through ComponentEntryPoint.
 */
public abstract class HiltSupportFragmentBaseB extends s_2 implements b_2 {
    public g_2 componentContext;
    public boolean contextCreated;
    /**
     * Volatile so that the unlocked read in b() sees either null or a complete instance.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. After the first call the lock is never taken again.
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
     * Only the first call builds the wrapper. contextCreated is recorded at that same moment.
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
        // Guarded by injected, so the cast to ComponentEntryPoint runs once even though both
        // overloads call it.
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPoint signatureEntryPoint = (ComponentEntryPoint) b();
            SignerListFragment signerListFragment = (SignerListFragment) this;
            signatureEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the g_2 context made from this inflater instead of the bare one.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 currentContext = this.componentContext;
        boolean valid = true;
        // A repeat attach passes only if the existing wrapper resolves to the same activity.
        if (!(currentContext == null || e_2.c(currentContext) == activity)) {
            valid = false;
        }
        c_2.a(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPoint signatureEntryPoint = (ComponentEntryPoint) b();
            SignerListFragment signerListFragment = (SignerListFragment) this;
            signatureEntryPoint.getClass();
        }
    }
}
