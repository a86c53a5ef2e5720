/*
 * Hilt base for a support Fragment used by ContractSummaryFragment: it lazily creates one
 * FragmentComponentManager, wraps the host context through it and checks the generated component
 * once on attach. getContext, the cloned inflater and the view-model factory all go through that
 * manager. Both final onAttach overloads build the wrapper first and share the injected flag.
 * Attaching to a different activity than the wrapper's is refused.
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

public abstract class HiltSupportFragmentBaseD extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextCreated;
    /**
     * Created once under componentLock; volatile so the unlocked read in generatedComponent sees a
     * complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner check keeps two threads that both saw null from
        // creating two managers.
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
            // The fix flag for the host context is saved so getContext knows whether to return the
            // wrapper once the host context is null.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when both the host context is null and the flag is false; otherwise it
        // returns the one cached wrapper.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through for Hilt's fragment factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final here, so subclasses cannot skip the wrapper setup or the one-time component check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must be a CycleEvents and this a ContractSummaryFragment, or a cast
            // throws; getClass throws if the component is null.
            CycleEvents cycleEvents = (CycleEvents) generatedComponent();
            ContractSummaryFragment contractSummaryFragment = (ContractSummaryFragment) this;
            cycleEvents.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see the ContextWrapper wrapper rather than the plain context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean valid = true;
        // Only an existing wrapper bound to another activity fails; a first attach, with no
        // wrapper, always passes the check.
        if (!(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity)) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            CycleEvents cycleEvents = (CycleEvents) generatedComponent();
            ContractSummaryFragment contractSummaryFragment = (ContractSummaryFragment) this;
            cycleEvents.getClass();
        }
    }
}
