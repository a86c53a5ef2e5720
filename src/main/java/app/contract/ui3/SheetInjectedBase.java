package app.contract.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.viewmodel.ComponentContextWrapper;
import app.viewmodel.ComponentManager;

import factories.HiltViewModelFactories;

import preconditions.Preconditions;
import preconditions.Supplier;

import compat.ContextUtils;

/**
 * Bottom sheet base whose subclass must be a ContractCountFragment, injected through
 * SheetInjector.
 */
public abstract class SheetInjectedBase extends BottomSheetDialogFragment implements Supplier {
    /**
     * Double-checked locking. volatile makes the published manager visible to other threads.
     */
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Guards the injection so it runs once, even when both onAttach variants are called.
     */
    public boolean injected;

    public SheetInjectedBase() {
        this.injected = false;
    }
    public ComponentContextWrapper componentContext;
    /**
     * Set from isContextFixDisabled when the wrapper is first built, and never changed after that.
     */
    public boolean contextChecked;

    @Override
    public final Object get() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.component();
    }

    /**
     * A null base context with contextChecked false gives null. In every other case it returns the
     * cached wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        // get() must return a SheetInjector, and this must be a ContractCountFragment, or a cast
        // throws.
        this.injected = true;
        ((SheetInjector) get()).inject((ContractCountFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated through this inflater get a context wrapped for this fragment.
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Only the first call builds the wrapper. Later calls change nothing.
     */
    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextChecked = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching.
        Preconditions.check(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SheetInjector) get()).inject((ContractCountFragment) this);
    }
}
