package app.counterparties;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ComponentContextWrapper;
import app.viewmodel.ComponentManager;

import factories.HiltViewModelFactories;

import contexts.ContextUtils;

import preconditions.Preconditions;
import preconditions.Supplier;

public abstract class HiltFragmentCompat extends s_2 implements Supplier {
    public ComponentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile ComponentManager generatedComponent;
    public boolean contextInjected;
    public boolean injected = false;

    /**
     * Double-checked locking with the volatile field and componentLock, so only one
     * ComponentManager is created even when threads race.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.get();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isInjectedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the context is already injected; after that it always
        // returns the same cached wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // injected keeps this check to one run per instance, even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            FilterContract entryPoint = (FilterContract) generatedComponent();
            ContractFilterFragment fragment = (ContractFilterFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with its own new wrapper, separate from componentManager.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // The first attach passes because no wrapper exists yet; reattaching to another activity
        // fails the check.
        Preconditions.check(wrapper == null || ComponentManager.getActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            FilterContract entryPoint = (FilterContract) generatedComponent();
            ContractFilterFragment fragment = (ContractFilterFragment) this;
            entryPoint.getClass();
        }
    }
}
