/*
 * Base for ContractFilterFragment that ties it to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context, and routes the default view-model
 * factory and the layout inflater through Hilt. Both onAttach overloads wrap the context and run a
 * one-time CounterpartiesEntryPoint check guarded by injected. The Activity overload first refuses
 * attachment to a different activity than the one already wrapped.
 */
package app.counterparties;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.fragment.app.Fragment;
import dagger.hilt.internal.Preconditions;





public abstract class HiltFragmentCompat extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper context created once by ensureComponentManager and handed out by getContext; null
     * before that.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile manager read outside the lock in generatedComponent(); volatile ensures a non-null
     * read sees a fully constructed object.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Result of isFragmentGetContextFixDisabled. If true, getContext returns the wrapper even when
     * the base context is null.
     */
    public boolean contextInjected;
    /**
     * Becomes true on the first attach so the entry-point check runs only once per instance.
     */
    public boolean injected = false;

    /**
     * Double-checked locking with the volatile field and componentLock, so only one
     * FragmentComponentManager is created even when threads race.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        // Guarded by the null check, so repeated attaches keep the first wrapper and the flag read
        // with it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context the fragment is detached, and null is returned unless
        // contextInjected keeps the wrapper available.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload is not final, so an overriding subclass must call super to keep the
        // wrapper and check.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            CounterpartiesEntryPoint entryPoint = (CounterpartiesEntryPoint) generatedComponent();
            // This cast throws ClassCastException if anything other than ContractFilterFragment
            // extends this base.
            ContractFilterFragment fragment = (ContractFilterFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone over a component-aware wrapper, so inflated views get
        // Hilt's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // On first attach the wrapper is null and any activity passes. Later, the wrapped activity
        // must equal the new one, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must follow the check, or a fresh wrapper would always match and hide a change of
        // activity.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            CounterpartiesEntryPoint entryPoint = (CounterpartiesEntryPoint) generatedComponent();
            ContractFilterFragment fragment = (ContractFilterFragment) this;
            entryPoint.getClass();
        }
    }
}
