/*
 * Base class that gives AddCounterpartyDialogFragment, a bottom-sheet dialog fragment, its Hilt
 * component. generatedComponent() lazily builds one FragmentComponentManager, and initContext()
 * wraps the host context once. Whichever onAttach overload runs first injects the fragment through
 * DialogInjector. getContext() and the layout inflater return the wrapped context, so views and
 * dependencies resolve against the fragment component.
 */
package app.contract.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;





public abstract class BaseSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile and created under lock, so concurrent get() calls build exactly one
     * FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the double-checked creation in generatedComponent(); it is final so every thread
     * locks the same object.
     */
    public final Object lock = new Object();

    /**
     * Set before the first inject call, so the second onAttach overload, which the framework may
     * also invoke, does not inject again.
     */
    public boolean injected;

    public ContextWrapper componentContext;
    /**
     * Becomes true when initContext() finds Hilt's getContext fix disabled; getContext() then
     * keeps returning the cached wrapper after the host context is gone.
     */
    public boolean contextChecked;

    public BaseSheetFragment() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before any attach no wrapper exists, so null is returned instead of wrapping a null base
        // context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DialogInjector) generatedComponent()).inject((AddCounterpartyDialogFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt context wrapper lets views inflated by the sheet reach
        // the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Throws IllegalStateException when the fragment was already wrapped for a different
        // activity, which happens if it is retained and attached again.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DialogInjector) generatedComponent()).inject((AddCounterpartyDialogFragment) this);
    }
}
