package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base for AgreementHistoryFragment. It wraps the context for injection and injects at most
 * once per instance.
 */
public abstract class NegotiationHiltBase extends androidx.fragment.app.s_2 implements Ec.b_2 {
    public Bc.g_2 componentContext;
    public boolean contextAvailable = false;
    public volatile Bc.e_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    // Lazily creates the component once, guarded by double-checked locking.
    @Override
    public final Object b() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new Bc.e_2(this);
                }
            }
        }
        return this.generatedComponent.b();
    }

    /**
     * Builds the wrapper only on the first call. Later calls keep that first context.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new Bc.g_2(super.getContext(), this);
            this.contextAvailable = yc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless contextAvailable was set, this
        // returns null like a plain fragment.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.o0_2.b_2 getDefaultViewModelProviderFactory() {
        return Ac.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads can run for one attach. The flag keeps injection to the first
        // one.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((AgreementHistoryFragment) this).getClass();
            ((CrashDao) b()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the wrapped context, so views inflated from it see the
        // component context.
        return onGetLayoutInflater.cloneInContext(new Bc.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Bc.g_2 componentContextWrapper = this.componentContext;
        // Checked before ensureContext, because that call never replaces an existing wrapper. It
        // fails when re-attached to a different activity.
        Ec.c_2.a(componentContextWrapper == null || Bc.e_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((AgreementHistoryFragment) this).getClass();
            ((CrashDao) b()).getClass();
        }
    }
}
