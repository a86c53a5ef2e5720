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
 * Lazily creates its component through b() and wraps its context on first use. The injected flag
 * makes the onAttach step run once, whichever overload fires first.
 */
public abstract class HiltSupportFragmentBase extends s_2 implements b_2 {
    public g_2 componentContext;
    public boolean contextCreated;
    /**
     * Volatile so that the unlocked read in b() never sees a partly built instance.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked: no lock is taken once the field is set, and the second test inside the
        // lock prevents a duplicate.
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
     * Idempotent. The wrapper and contextCreated are fixed by the first call only.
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
        // Before attach this gives null, unless a wrapper was already flagged by contextCreated.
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
        // Both onAttach overloads reach this block. The flag keeps the cast and the entry-point
        // lookup to a single run.
        if (!this.injected) {
            this.injected = true;
            ComponentMarker embeddingRevisionWrapperEntryPoint = (ComponentMarker) b();
            UserSelectionFragment embeddingRevisionWrapperFragment = (UserSelectionFragment) this;
            embeddingRevisionWrapperEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the host inflater's settings but gives inflated views the g_2 context.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 currentContext = this.componentContext;
        boolean valid = true;
        // The check below fails only when a wrapper exists and it resolves to a different
        // activity.
        if (!(currentContext == null || e_2.c(currentContext) == activity)) {
            valid = false;
        }
        c_2.a(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ComponentMarker embeddingRevisionWrapperEntryPoint = (ComponentMarker) b();
            UserSelectionFragment embeddingRevisionWrapperFragment = (UserSelectionFragment) this;
            embeddingRevisionWrapperEntryPoint.getClass();
        }
    }
}
