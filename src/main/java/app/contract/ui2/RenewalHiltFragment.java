/*
 * Hilt injection base for RenewalFragment, built on JobScopedActivity. generatedComponent lazily
 * creates one FragmentComponentManager and returns its component. ensureComponentContext caches
 * one context wrapper that getContext returns. Each onAttach overload calls super and builds the
 * wrapper. On the first attach only, it looks up the component and casts this to RenewalFragment.
 * The ViewModel factory and layout inflater are obtained through Hilt helpers.
 */
package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.scope.JobScopedActivity;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class RenewalHiltFragment extends JobScopedActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until ensureComponentContext first runs, then unchanged.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. A true value keeps getContext returning
     * the wrapper when the base context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                try {
                    // Re-tested while holding componentLock, so only one FragmentComponentManager is ever
                    // assigned.
                    if (componentManager == null) {
                        componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Wraps super.getContext(), so it must run after super.onAttach. Once the wrapper exists,
        // later calls change nothing.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag keeps the lookup and casts to the first attach of either overload.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent historyList = (GeneratedComponent) generatedComponent();
            // Throws ClassCastException unless this is a RenewalFragment. getClass throws
            // NullPointerException for a null component.
            RenewalFragment renewalFragment = (RenewalFragment) this;
            historyList.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails the state check if a cached wrapper belongs to an activity other than the one
        // attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent historyList = (GeneratedComponent) generatedComponent();
            RenewalFragment renewalFragment = (RenewalFragment) this;
            historyList.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps a new ContextWrapper built from the inflater on every call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
