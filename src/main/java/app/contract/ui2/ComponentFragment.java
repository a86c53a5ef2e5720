package app.contract.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import Bc.e_2;
import Bc.g_2;
import Ec.b_2;
import Ec.c_2;
import androidx.lifecycle.ViewModelProvider;
import app.scope.JobScopedActivity;

/**
 * Base that creates its component lazily through b() and wraps its context once. Both onAttach
 * overloads share one guard, so injection happens only once.
 */
public abstract class ComponentFragment extends JobScopedActivity implements b_2 {

    public g_2 componentContext;
    public boolean contextCreated;
    /**
     * Volatile so that a thread reading this outside the lock sees a fully built instance.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked creation: the outer test skips the lock after the first call, and the
        // inner test stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    /**
     * Runs only while componentContext is null, so later calls keep the first wrapper.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new g_2(context, this);
            contextCreated = yc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless a wrapper was already flagged by contextCreated.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ac.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set before the cast, so a second attach does not repeat the step.
        if (!injected) {
            injected = true;
            DraftCallbacks draftCallbacks = (DraftCallbacks) b();
            AmendmentRevisionFragment amendmentRevisionFragment = (AmendmentRevisionFragment) this;
            draftCallbacks.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this inflater see the g_2 built from it and this, not the plain host
        // context.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 currentContext = this.componentContext;
        boolean valid = true;
        // Attaching again to a different activity makes the check below fail.
        if (currentContext != null && e_2.c(currentContext) != activity) {
            valid = false;
        }
        c_2.a(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            DraftCallbacks draftCallbacks = (DraftCallbacks) b();
            AmendmentRevisionFragment amendmentRevisionFragment = (AmendmentRevisionFragment) this;
            draftCallbacks.getClass();
        }
    }
}
