/*
 * Supplies Hilt injection for a CollaboratorRefreshFragment. generatedComponent lazily builds one
 * FragmentComponentManager and returns its component. ensureComponentContext wraps the host
 * context once, and getContext hands out that wrapper. Both onAttach overloads build the wrapper
 * after the superclass attach, then run the injection step on the first attach only, tracked by
 * injected. The ViewModel factory and layout inflater are routed through Hilt helpers.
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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;


public abstract class CollaboratorRefreshHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureComponentContext call, then kept for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the fragment's own context becomes
     * null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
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
                    // Rechecked under the lock so that racing first calls build only one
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
     * Wraps super.getContext(), not the overridden getContext, so it must run after super.onAttach
     * supplies a base context.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when no base context exists and contextReady is false.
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
        // The injected flag makes the cast and injection run once, whichever onAttach overload
        // fires first.
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException if the component is not a DocErrors or this is
            // not a CollaboratorRefreshFragment. getClass throws NullPointerException on a null
            // component.
            DocErrors docErrors = (DocErrors) generatedComponent();
            CollaboratorRefreshFragment collaboratorRefreshFragment = (CollaboratorRefreshFragment) this;
            docErrors.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A cached wrapper whose activity differs from the new one fails the state check, so the
        // fragment cannot be reattached to a different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocErrors docErrors = (DocErrors) generatedComponent();
            CollaboratorRefreshFragment collaboratorRefreshFragment = (CollaboratorRefreshFragment) this;
            docErrors.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps a fresh ContextWrapper built from the inflater, not the cached
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
