/*
 * Gives ObligationFragment its Hilt injection. generatedComponent lazily creates one
 * FragmentComponentManager and returns its component. ensureComponentContext creates a context
 * wrapper once, and getContext returns it. Each onAttach overload first lets the superclass
 * attach, then builds the wrapper. On the first attach only, it looks up the component and casts
 * this to ObligationFragment. ViewModel factories and layout inflaters are produced through Hilt
 * helpers.
 */
package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


public abstract class ObligationHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned on the first ensureComponentContext call and reused from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. A true value lets getContext return the
     * wrapper even without a base context.
     */
    public boolean contextReady;
    /**
     * Volatile, so a thread passing the outer null check without the lock sees a fully built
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
                    // Inner recheck so that concurrent first calls do not each build a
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

    /**
     * Wraps super.getContext(), so the first call must come after super.onAttach. Later calls do
     * nothing.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and contextReady is false.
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
        // The injected flag limits the lookup and casts to the first attach, whichever overload
        // runs.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent renderObligationList = (GeneratedComponent) generatedComponent();
            // Throws ClassCastException if this is not an ObligationFragment. getClass throws
            // NullPointerException for a null component.
            ObligationFragment obligationFragment = (ObligationFragment) this;
            renderObligationList.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // An existing wrapper tied to another activity fails this check, which blocks reattachment
        // to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            GeneratedComponent renderObligationList = (GeneratedComponent) generatedComponent();
            ObligationFragment obligationFragment = (ObligationFragment) this;
            renderObligationList.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a new wrapper built from the inflater, independent of
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
