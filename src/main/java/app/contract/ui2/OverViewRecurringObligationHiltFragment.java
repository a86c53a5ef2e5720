/*
 * Sets up Hilt injection for OverViewRecurringObligationFragment. generatedComponent creates one
 * FragmentComponentManager lazily and returns its component. ensureComponentContext builds a
 * context wrapper once, and getContext serves it. Both onAttach overloads run the superclass
 * attach and build the wrapper. On the first attach only, they perform the component lookup and
 * the cast to OverViewRecurringObligationFragment. ViewModel factories and inflaters pass through
 * Hilt helpers.
 */
package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.contract.fragment.contractdetail.OverViewRecurringObligationFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


public abstract class OverViewRecurringObligationHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned once by ensureComponentContext and kept afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Set from isFragmentGetContextFixDisabled. A true value makes getContext return the wrapper
     * even when the base context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the unsynchronized outer check sees a fully constructed manager.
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
                    if (componentManager == null) {
                        // Second null check inside the lock, so concurrent first calls build a
                        // single FragmentComponentManager.
                        componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Bases the wrapper on super.getContext(), so the first call has to follow super.onAttach.
     * Repeat calls are no-ops.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped so ViewModels here go through Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag makes the lookup happen on the first attach only, from either
        // overload.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent startDialog = (GeneratedComponent) generatedComponent();
            // The cast throws ClassCastException for any other subclass. getClass throws
            // NullPointerException if the component is null.
            OverViewRecurringObligationFragment overViewRecurringObligationFragment = (OverViewRecurringObligationFragment) this;
            startDialog.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A wrapper already tied to a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent startDialog = (GeneratedComponent) generatedComponent();
            OverViewRecurringObligationFragment overViewRecurringObligationFragment = (OverViewRecurringObligationFragment) this;
            startDialog.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater in a newly built wrapper rather than reusing componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
