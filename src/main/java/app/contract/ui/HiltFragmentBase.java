/*
 * Hilt base for a plain androidx Fragment subclass. generatedComponent builds one
 * FragmentComponentManager on demand, and ensureContext wraps the base context around it once
 * attach has provided that context. getContext, the inflater and the default ViewModel factory all
 * go through these Hilt wrappers. Whichever onAttach overload runs first performs the one-time
 * component lookup, recorded in injected.
 */
package app.contract.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, and written only inside the lock, so the unlocked null check in generatedComponent
     * sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Holds the wrapper built at first attach; because ensureContext only fills it while null, it
     * is never rebuilt.
     */
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * Flipped to true before the lookup, so a second onAttach call, of either overload, skips it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips synchronization after creation; the second check, under lock,
        // ensures only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Wraps the base context once so that lookups go through the Hilt component
    public final void ensureContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Computed from the base context at first wrap only, and read by getContext when the
            // base context is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // For example, after super.getContext() becomes null, this returns null if contextReady is
        // false, or the old wrapper if it is true.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the inherited factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first ensures super.getContext() is set before ensureContext uses it.
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException unless the component is a FragmentModule and
            // this object is an ApprovalCycleFragment.
            FragmentModule component = (FragmentModule) generatedComponent();
            ApprovalCycleFragment fragment = (ApprovalCycleFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see a context wrapped around the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        boolean z;
        // Passes false, with the message, when a wrapped context exists and FragmentComponentManager.c of it is not
        // this activity; a first attach passes true.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            z = false;
        } else {
            z = true;
        }
        // The check fails only when a wrapper already exists and its activity differs from the new
        // one; a first attach always passes.
        Preconditions.checkState(z,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentModule component = (FragmentModule) generatedComponent();
            ApprovalCycleFragment fragment = (ApprovalCycleFragment) this;
            component.getClass();
        }
    }
}
