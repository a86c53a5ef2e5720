/*
 * Hilt setup for ContractCountFragment as a bottom-sheet dialog fragment. A single
 * FragmentComponentManager is created on the first use of generatedComponent(), and initContext()
 * wraps the host context once. The first onAttach overload to run injects the fragment through
 * SheetInjector, and the injected flag stops it running again. The context, the inflater and the
 * view-model factory all come from this component.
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





public abstract class SheetInjectedBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * False until the first inject; it is set before the call, so a re-entrant or second onAttach
     * skips the injection.
     */
    public boolean injected;

    public SheetInjectedBase() {
        this.injected = false;
    }
    public ContextWrapper componentContext;
    public boolean contextChecked;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test avoids locking once the manager exists, and the locked
        // test stops two threads from creating two managers.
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
        // With no base context and no wrapper built yet, null is returned; once the fix is
        // recorded as disabled, the wrapper outlives the attach.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SheetInjector) generatedComponent()).inject((ContractCountFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper created from the inflater lets inflated views look up the fragment
        // component.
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
        // A second attach to a different activity is refused by throwing IllegalStateException
        // with this message.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SheetInjector) generatedComponent()).inject((ContractCountFragment) this);
    }
}
