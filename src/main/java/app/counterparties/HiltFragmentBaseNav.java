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

public abstract class HiltFragmentBaseNav extends s_2 implements Supplier {
    public ComponentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile ComponentManager generatedComponent;
    public boolean contextInjected;
    public boolean injected = false;

    /**
     * Double-checked locking with the volatile field, so only one ComponentManager is created
     * across threads.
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
        // returns the same wrapper.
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
        // injected makes this check run once, although both onAttach overloads may be called.
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            ViewContract entryPoint = (ViewContract) generatedComponent();
            FeaturePlanFragment fragment = (FeaturePlanFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone gets its own new wrapper around the inflater.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // Passes on first attach; a later attach to a different activity fails.
        Preconditions.check(wrapper == null || ComponentManager.getActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            ViewContract entryPoint = (ViewContract) generatedComponent();
            FeaturePlanFragment fragment = (FeaturePlanFragment) this;
            entryPoint.getClass();
        }
    }
}
