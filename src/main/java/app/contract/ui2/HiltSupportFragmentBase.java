/*
 * Hilt base for a support Fragment: it owns one lazily created FragmentComponentManager, builds a
 * component-aware ContextWrapper from the host context and runs a one-time injection check on
 * attach. getContext, the inflater override and the view-model factory all route through that
 * manager. Both onAttach overloads build the wrapper first and share the injected flag. Attaching
 * to a different activity than the one the wrapper was built for is rejected.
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
import app.contract.ui.ComponentMarker;

public abstract class HiltSupportFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextCreated;
    /**
     * Written once under componentLock; volatile so a thread reading it outside the lock sees the
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from each creating a manager.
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
            // contextCreated stores the fix flag for the host context; getContext uses it to
            // decide whether the cached wrapper outlives the host context.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // No host context plus a false flag yields null; in every other case the wrapper is built
        // if needed and returned, and it is never rebuilt.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so Hilt's fragment factory can wrap it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Not final: a subclass overriding this must call super, or the wrapper and the one-time
     * injection check are skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must be a ComponentMarker and this a UserSelectionFragment, or a cast
            // throws; getClass fails on a null component.
            ComponentMarker embeddingRevisionWrapperEntryPoint = (ComponentMarker) generatedComponent();
            UserSelectionFragment embeddingRevisionWrapperFragment = (UserSelectionFragment) this;
            embeddingRevisionWrapperEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the host inflater's settings but gives inflated views the ContextWrapper context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean valid = true;
        // Only an existing wrapper whose activity differs from the one passed in is invalid; a
        // first attach with no wrapper always passes.
        if (!(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity)) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ComponentMarker embeddingRevisionWrapperEntryPoint = (ComponentMarker) generatedComponent();
            UserSelectionFragment embeddingRevisionWrapperFragment = (UserSelectionFragment) this;
            embeddingRevisionWrapperEntryPoint.getClass();
        }
    }
}
