package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ComponentContextWrapper;
import app.viewmodel.ComponentManager;
import contexts.ContextUtils;
import factories.HiltViewModelFactories;
import preconditions.Preconditions;
import preconditions.Supplier;

/**
 * Fragment base that keeps one component context wrapper and looks up its component once, on first
 * attach.
 */
public abstract class CollaboratorRefreshHiltFragment extends Fragment implements Supplier {
    public ComponentContextWrapper componentContext;
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (componentLock) {
                try {
                    // Rechecked under the lock so that racing first calls build only one
                    // ComponentManager.
                    if (componentManager == null) {
                        componentManager = new ComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return componentManager.createComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            // contextReady is computed once, from the base context present when the wrapper is
            // first built.
            contextReady = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no Hilt context was recorded.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before get(), so if get() or a cast throws, a later attach does not
        // retry.
        if (!this.injected) {
            this.injected = true;
            DocErrors docErrors = (DocErrors) get();
            // Throws ClassCastException unless this instance is a CollaboratorRefreshFragment.
            CollaboratorRefreshFragment collaboratorRefreshFragment = (CollaboratorRefreshFragment) this;
            docErrors.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentContext;
        // Must run before ensureComponentContext. A wrapper from an earlier attach must belong to
        // this same activity.
        Preconditions.check(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocErrors docErrors = (DocErrors) get();
            CollaboratorRefreshFragment collaboratorRefreshFragment = (CollaboratorRefreshFragment) this;
            docErrors.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps a fresh ComponentContextWrapper built from the inflater, not the cached
        // componentContext.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
