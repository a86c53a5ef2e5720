/*
 * Hilt injection base for OneTimeObligationFragment. generatedComponent builds one
 * FragmentComponentManager the first time it is needed and returns its component.
 * ensureComponentContext makes the single context wrapper that getContext returns. Each onAttach
 * overload calls the superclass, builds the wrapper, then injects once under the injected flag.
 * The ViewModel factory and the layout inflater come from Hilt helpers.
 */
package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.contract.fragment.contractdetail.OneTimeObligationFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


public abstract class OneTimeObligationHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first ensureComponentContext call and is never rebuilt.
     */
    public ContextWrapper componentContext;
    /**
     * A true value means getContext returns the wrapper even after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so that the outer, unlocked check in generatedComponent never sees a partly built
     * manager.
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
                    // Checked again under componentLock, so racing first calls produce one
                    // FragmentComponentManager.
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
        // super.getContext() is the base, so this must run after super.onAttach. Once the wrapper
        // exists, the method does nothing.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Yields null only when the base context is null and contextReady is false; otherwise it
        // yields the wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // On a second attach, injected is already true, so the component lookup is skipped.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent actionItemView = (GeneratedComponent) generatedComponent();
            // A subclass other than OneTimeObligationFragment fails this cast with
            // ClassCastException. getClass throws NullPointerException if the component is null.
            OneTimeObligationFragment oneTimeObligationFragment = (OneTimeObligationFragment) this;
            actionItemView.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Stops an attach to a different activity once a wrapper for an earlier one exists.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent actionItemView = (GeneratedComponent) generatedComponent();
            OneTimeObligationFragment oneTimeObligationFragment = (OneTimeObligationFragment) this;
            actionItemView.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater itself in a new wrapper instead of using componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
