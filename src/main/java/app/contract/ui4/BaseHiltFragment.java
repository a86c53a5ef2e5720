/*
 * Fragment base that lazily builds a single FragmentComponentManager, hands out a context wrapper
 * in place of the plain host context, and runs a one-time injection block on attach. Both onAttach
 * overloads call ensureComponentManager after super.onAttach, so super.getContext() is already set
 * when the wrapper is built. The injected flag stops the injection block from running twice when
 * both overloads run for one attach. getContext and onGetLayoutInflater both return wrapped
 * contexts, so views and lookups made through this fragment see the wrapper.
 */
package app.contract.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextUtils;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;




public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper returned from getContext. It stays null until ensureComponentManager first runs and
     * is never replaced after that.
     */
    public ContextWrapper componentManager;
    /**
     * Built at most once under componentLock. It is volatile so that the unlocked first null check
     * sees a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Read from the base context when the wrapper is first created. While it is false, getContext
     * returns null once the fragment has no host context.
     */
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentManager = wrapper;
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context getContext() {
        // Without a host context, null is returned unless the fix flag is set. Otherwise the call
        // falls through to the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The default factory is passed through DefaultViewModelFactories, so ViewModels requested
        // with this fragment as owner can come from the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // One-time injection step
        if (!injected) {
            injected = true;
            FragmentComponent fc = (FragmentComponent) generatedComponent();
            SignatureFragment fragment = (SignatureFragment) this;
            fc.getClass();
        }
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext gives every view inflated for this fragment the wrapped context rather
        // than the one the base inflater holds.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // Fails fast if an existing wrapper belongs to a different activity than the one being
        // attached. This is the case of a retained fragment moving to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentComponent fc = (FragmentComponent) generatedComponent();
            SignatureFragment fragment = (SignatureFragment) this;
            fc.getClass();
        }
    }
}
