/*
 * Base for PlanFragment that ties it to Hilt. It lazily builds one FragmentComponentManager, wraps
 * the fragment's context, and routes the default view-model factory and the layout inflater
 * through Hilt. Both onAttach overloads wrap the context and run a one-time component check
 * guarded by initialized. The Activity overload first verifies the fragment is not being attached
 * to a different activity than before. getContext returns the same wrapper made by wrapContext.
 */
package app.counterparties;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.scope.JobScopedActivity;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;




public abstract class HiltDialogFragmentBase extends JobScopedActivity implements GeneratedComponentManager<Object> {
    /**
     * Wrapper built once by wrapContext and returned by getContext; null until wrapContext first
     * runs.
     */
    public ContextWrapper componentContext;
    public final Object lock = new Object();
    /**
     * Volatile so a thread that sees a non-null value also sees a fully built manager, which the
     * unsynchronized first check relies on.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the isFragmentGetContextFixDisabled result. When true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean contextWrapped;
    /**
     * Set on the first attach, so the component check runs once per instance even if both onAttach
     * overloads are called.
     */
    public boolean initialized = false;

    /**
     * Double-checked locking with the volatile field and lock, so concurrent callers still share
     * one FragmentComponentManager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Whichever caller comes first creates the manager; later callers, including the attach
        // checks, reuse it.
        return componentManager.generatedComponent();
    }

    public final void wrapContext() {
        // Runs only while componentContext is null, so later calls keep the first wrapper and the
        // flag read alongside it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context the fragment is detached. Null is returned unless contextWrapped
        // says to keep serving the wrapper.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        wrapContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        wrapContext();
        if (!initialized) {
            initialized = true;
            // Checks the component's type and presence.
            ScreenContract contract = (ScreenContract) generatedComponent();
            // This cast throws ClassCastException if this base is extended by anything other than
            // PlanFragment.
            PlanFragment fragment = (PlanFragment) this;
            contract.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper built around it, so views inflated for this
        // fragment see the component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean same;
        ContextWrapper wrapper = componentContext;
        // With no wrapper yet, this is the first attach and any activity is accepted. Otherwise
        // the wrapper's activity must be this one, or checkState throws IllegalStateException.
        if (wrapper == null) {
            same = true;
        } else {
            Context activityFromContext = FragmentComponentManager.findActivity(wrapper);
            same = activityFromContext == activity;
        }
        Preconditions.checkState(same, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping happens after the check, so the comparison sees the wrapper from an earlier
        // attach rather than a fresh one.
        wrapContext();
        if (!initialized) {
            initialized = true;
            // Checks the component's type and presence.
            ScreenContract contract = (ScreenContract) generatedComponent();
            PlanFragment fragment = (PlanFragment) this;
            contract.getClass();
        }
    }
}
