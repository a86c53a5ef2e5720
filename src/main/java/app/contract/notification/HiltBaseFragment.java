/*
 * Gives NotificationDetailFragment a Hilt component context. It wraps the host context once,
 * lazily creates a single FragmentComponentManager, and runs a one-time injection step on the
 * first attach. getContext, both onAttach overloads and onGetLayoutInflater all route through the
 * component manager, so callers see the wrapped context rather than the raw host context.
 */
package app.contract.notification;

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
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.fragment.app.Fragment;

/** Fragment base that sets up Hilt's component context and injection. */
public abstract class HiltBaseFragment extends JobScopedActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Set by whichever onAttach overload runs first, so later attaches skip the injection step.
     */
    public boolean injected = false;
    public ContextWrapper componentContextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. While it is true, getContext
     * keeps returning the wrapper after the host context has gone null.
     */
    public boolean contextWrapperReady;

    @Override
    public final Context getContext() {
        // If a host context exists, the wrapper is built if needed and returned. If there is no
        // host context and the flag is false, the result is null. If there is no host context and
        // the flag is true, the earlier wrapper is returned.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        } else {
            initializeContext();
        }

        return componentContextWrapper;
    }

    public final void initializeContext() {
        // The null check makes this idempotent, so getContext and both onAttach overloads can all
        // call it. The wrapper stays bound to the context present on the first call.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /** Returns the component managed by this fragment. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field means concurrent first calls create
            // only one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =  new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            GeneratedComponent injector = (GeneratedComponent) this.generatedComponent();
            // The casts require generatedComponent() to return a component and this to be a
            // NotificationDetailFragment; otherwise a ClassCastException is thrown.
            NotificationDetailFragment fragment = (NotificationDetailFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh ContextWrapper around the inflater, separate from
        // componentContextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        final ContextWrapper wrapper = componentContextWrapper;
        // This passes whenever the wrapper has not been built yet. Once it exists, attaching to a
        // different Activity fails the check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper)== activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContext();
        if (!injected) {
            injected = true;
            GeneratedComponent injector = (GeneratedComponent) this.generatedComponent();
            NotificationDetailFragment fragment = (NotificationDetailFragment) this;
            injector.getClass();
        }
    }


}
