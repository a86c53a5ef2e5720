/*
 * Adds Hilt support to a fragment. It lazily builds a single FragmentComponentManager, returns a
 * component-aware ContextWrapper from getContext and the inflater, and wraps the default ViewModel
 * factory with Hilt's. Both onAttach overloads call ensureContext before a one-time injection step
 * guarded by injectionDone. That step fetches the component and casts it to GeneratedComponent
 * before casting this to FilterFragment, so the component is already built if the fragment cast
 * then throws ClassCastException.
 */
package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SignersHiltBase extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created by the first ensureContext call and kept; onAttach(Activity) checks its activity.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so a non-null value read outside the lock refers to a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Holds whether Hilt's getContext fix is disabled; if so, getContext returns the wrapper even
     * once the host context is null.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    /**
     * Set before injection so only the first onAttach performs it.
     */
    public boolean injectionDone = false;

    // Lazily creates the component once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment gets null here, unless contextAvailable is true, in which
        // case it gets the previously cached wrapper.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Calling generatedComponent here creates the manager on first use, so the component
            // exists before the casts.
            GeneratedComponent conflictError = (GeneratedComponent) generatedComponent();
            ((FilterFragment) this).getClass();
            conflictError.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Fails with this message if the fragment is attached to a different activity from the one
        // behind its cached wrapper; a null wrapper on first attach passes.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            GeneratedComponent conflictError = (GeneratedComponent) generatedComponent();
            ((FilterFragment) this).getClass();
            conflictError.getClass();
        }
    }
}
