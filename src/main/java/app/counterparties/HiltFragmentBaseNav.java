/*
 * Base for FeaturePlanFragment that ties it to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context, and sends the default view-model factory
 * and the layout inflater through Hilt. Both onAttach overloads wrap the context and run a
 * one-time component check guarded by injected. The Activity overload first rejects reattachment
 * to a different activity.
 */
package app.counterparties;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.fragment.app.Fragment;
import dagger.hilt.internal.Preconditions;





public abstract class HiltFragmentBaseNav extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper context built once by ensureComponentManager and returned by getContext; null until
     * then.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile manager used by the double-checked locking in generatedComponent(); it shares the
     * method's name but is a separate member.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Result of isFragmentGetContextFixDisabled. When true, getContext still returns the wrapper
     * after the base context goes null.
     */
    public boolean contextInjected;
    /**
     * Flips to true on the first attach, so the entry-point check below runs once per instance.
     */
    public boolean injected = false;

    /**
     * Double-checked locking with the volatile field, so only one FragmentComponentManager is created
     * across threads.
     */
    @Override
    public final Object generatedComponent() {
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
        // Only the first call builds the wrapper and reads the flag; later calls keep both
        // unchanged.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context means the fragment is detached, and null is returned unless
        // contextInjected says to keep the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // This overload is not final, so a subclass override must call super, or the wrapper and
        // the one-time check are skipped.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            ViewContract entryPoint = (ViewContract) generatedComponent();
            // This cast throws ClassCastException if the base is extended by anything other than
            // FeaturePlanFragment.
            FeaturePlanFragment fragment = (FeaturePlanFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation uses a clone bound to a component-aware wrapper, so views inflated here
        // resolve against Hilt's context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // A null wrapper means first attach. Otherwise the wrapper's activity must be the new one,
        // or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Called after the check so the comparison uses any wrapper from an earlier attach.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            ViewContract entryPoint = (ViewContract) generatedComponent();
            FeaturePlanFragment fragment = (FeaturePlanFragment) this;
            entryPoint.getClass();
        }
    }
}
