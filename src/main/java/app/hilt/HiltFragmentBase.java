/*
 * Base for StorageFragment that ties it to Hilt. It lazily creates one FragmentComponentManager,
 * wraps the fragment's context, and routes the default view-model factory and the layout inflater
 * through Hilt. Both onAttach overloads wrap the context and run a one-time HiltModuleMarker check
 * guarded by injected. The Activity overload first rejects attachment to an activity other than
 * the one already wrapped.
 */
package app.hilt;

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





public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper context built once by ensureComponentManager and returned by getContext; null until
     * then.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile manager read outside the lock in generatedComponent(), so a non-null read always
     * sees a completed object.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Result of isFragmentGetContextFixDisabled. When true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Set on the first attach so the entry-point check below runs once per instance.
     */
    public boolean injected = false;

    /**
     * Double-checked locking with the volatile field, so racing threads still create only one
     * FragmentComponentManager.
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
        // The null guard means later calls keep the first wrapper and the flag read with it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context means the fragment is detached; null is returned unless
        // contextInjected keeps the wrapper in use.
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
        // Not final, so a subclass override must call super, or the wrapper and the check are
        // skipped.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            HiltModuleMarker entryPoint = (HiltModuleMarker) generatedComponent();
            // This cast throws ClassCastException if anything other than StorageFragment extends
            // this base.
            StorageFragment fragment = (StorageFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component-aware wrapper, so views inflated here see Hilt's
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper thisWrapper = componentManager;
        // A null wrapper marks the first attach and accepts any activity. Afterwards the wrapped
        // activity must match, or checkState throws IllegalStateException.
        Preconditions.checkState(thisWrapper == null || FragmentComponentManager.findActivity(thisWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check so the comparison uses the wrapper from any earlier attach.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Checks the component's type and presence.
            HiltModuleMarker entryPoint = (HiltModuleMarker) generatedComponent();
            StorageFragment fragment = (StorageFragment) this;
            entryPoint.getClass();
        }
    }
}
