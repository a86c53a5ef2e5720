/*
 * Hilt base for CalendarFragment. getContext and onGetLayoutInflater hand out Hilt context
 * wrappers, and generatedComponent builds the FragmentComponentManager on first use. The first
 * onAttach of either overload builds the wrapper and runs the injection step once, guarded by
 * injected. That step casts the component to ChartSetupEntryPoint and this to CalendarFragment,
 * then calls getClass on the component instead of an inject method.
 */
package app.chart.setup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.scope.JobScopedActivity;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltInjectableFragment extends JobScopedActivity
        implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();

    /**
     * Hilt context wrapper, built once by initializeComponentContext and returned by getContext
     * whenever that does not return null.
     */
    public ContextWrapper componentManager;
    public boolean contextCreated;

    /**
     * volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public boolean injected = false;

    public HiltInjectableFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Rechecked under the lock so that concurrent first calls create only one manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is true, getContext keeps returning the wrapper after the base
            // context becomes null.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Not yet attached and flag false: returns null without building a wrapper.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The default ViewModel factory is wrapped by Hilt so that this fragment's ViewModels come
        // from the Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();

        if (!this.injected) {
            this.injected = true;
            // The casts are the only checks here: ClassCastException if the component lacks
            // ChartSetupEntryPoint or the subclass is not CalendarFragment; injected is already
            // true, so no later attach retries.
            ChartSetupEntryPoint injectorImpl = (ChartSetupEntryPoint) generatedComponent();
            CalendarFragment fragment = (CalendarFragment) this;
            injectorImpl.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a ContextWrapper wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // Throws IllegalStateException if reattached to an activity other than the one the cached
        // wrapper was built from.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injected) {
            this.injected = true;
            ChartSetupEntryPoint injector = (ChartSetupEntryPoint) generatedComponent();
            CalendarFragment fragment = (CalendarFragment) this;
            injector.getClass();
        }
    }
}
