package app.contract.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates one component manager per instance and wraps the context; the injection block runs at
 * most once.
 */
public abstract class HiltFragmentBase extends androidx.fragment.app.s_2 implements Ec.b_2 {
    /**
     * volatile lets b() use double-checked creation and still publish a fully built manager.
     */
    public volatile Bc.e_2 componentManager;
    public final Object lock = new Object();
    public Bc.g_2 componentContext;
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new Bc.e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    // Wraps the base context once so that lookups go through the Hilt component
    public final void ensureContext() {
        // Once set, componentContext is not rebuilt here, even if the base context changes.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new Bc.g_2(superContext, this);
            contextReady = yc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and contextReady is false;
        // otherwise it builds the wrapped context on demand.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ac.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The injected flag lets only the first of the two onAttach overloads run this block; the
        // casts need this to be an ApprovalCycleFragment.
        if (!injected) {
            injected = true;
            FragmentModule component = (FragmentModule) b();
            ApprovalCycleFragment fragment = (ApprovalCycleFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone is returned, so the base inflater keeps its own context.
        return inflater.cloneInContext(new Bc.g_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Bc.g_2 context = componentContext;
        boolean z;
        // Passes false, with the message, when a wrapped context exists and Bc.e_2.c of it is not
        // this activity; a first attach passes true.
        if (context != null && Bc.e_2.c(context) != activity) {
            z = false;
        } else {
            z = true;
        }
        Ec.c_2.a(z,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentModule component = (FragmentModule) b();
            ApprovalCycleFragment fragment = (ApprovalCycleFragment) this;
            component.getClass();
        }
    }
}
