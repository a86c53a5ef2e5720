/*
 * Hilt base for a support Fragment used by NegotiationFragment2: it lazily creates one
 * FragmentComponentManager, builds a ContextWrapper from the host context and checks the generated
 * component once on attach. getContext, the cloned inflater and the view-model factory all depend
 * on that manager. Both final onAttach overloads set up the wrapper first and share the injected
 * flag. The Activity overload fails if the wrapper belongs to another activity.
 */
package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltSupportFragmentBaseE extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextCreated;
    /**
     * Assigned once inside componentLock; volatile so callers that skip the lock still see a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner check stops a second
        // creation when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag comes from the fix setting for the host context and decides whether the
            // wrapper stays available once the host context is null.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The null host context and false flag case returns null; every other case returns the
        // wrapper built on first use.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the superclass factory passed here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final, so the wrapper setup and the one-time component check always run on attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must be a ComponentEntryPointE and this a NegotiationFragment2, or a
            // cast throws; getClass throws on a null component.
            ComponentEntryPointE manualRevisionEntryPoint = (ComponentEntryPointE) generatedComponent();
            NegotiationFragment2 negotiationFragment2 = (NegotiationFragment2) this;
            manualRevisionEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the ContextWrapper wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean valid = true;
        // The check fails only when a wrapper exists and its activity is not the one being
        // attached.
        if (!(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity)) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPointE manualRevisionEntryPoint = (ComponentEntryPointE) generatedComponent();
            NegotiationFragment2 negotiationFragment2 = (NegotiationFragment2) this;
            manualRevisionEntryPoint.getClass();
        }
    }
}
