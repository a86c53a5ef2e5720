/*
 * Hilt plumbing for a class built on JobScopedActivity: it lazily creates one
 * FragmentComponentManager, wraps the host context through it and runs a one-time injection step
 * on attach. initComponentContext builds the wrapper once and getContext hands it out, while the
 * inflater override wraps its own context the same way. Both onAttach overloads build the wrapper
 * first and share the injected flag, so the component lookup runs once. The Activity overload also
 * rejects an attach to a different activity than the one the wrapper was built for.
 */
package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.scope.JobScopedActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class ComponentFragment extends JobScopedActivity implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean contextCreated;
    /**
     * Created on first use under componentLock; volatile so the unlocked null check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // contextCreated holds the fix flag as reported for the host context; getContext reads
            // it to decide whether to keep returning the wrapper once the host context is gone.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and a false flag this returns null; otherwise it returns the cached
        // wrapper, so a true flag keeps handing out the first wrapper after detach.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag keeps this step to one run even when both onAttach overloads fire.
        if (!injected) {
            injected = true;
            // The component must be a DraftCallbacks and this an AmendmentRevisionFragment, or the
            // casts throw; getClass throws if the component is null.
            DraftCallbacks draftCallbacks = (DraftCallbacks) generatedComponent();
            AmendmentRevisionFragment amendmentRevisionFragment = (AmendmentRevisionFragment) this;
            draftCallbacks.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this inflater see the ContextWrapper built from it and this, not the plain host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean valid = true;
        // A wrapper already built for another activity makes the attach invalid, so checkState
        // below fails; a null wrapper, as on first attach, always passes.
        if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            DraftCallbacks draftCallbacks = (DraftCallbacks) generatedComponent();
            AmendmentRevisionFragment amendmentRevisionFragment = (AmendmentRevisionFragment) this;
            draftCallbacks.getClass();
        }
    }
}
