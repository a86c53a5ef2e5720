package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet that builds its component context once and injects once, even though both
 * onAttach overloads may run.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements Ec.b_2 {
    public Bc.g_2 componentContext;
    public boolean contextIsHilt;
    /**
     * Volatile is required so the double-checked lock in b() hands other threads a fully
     * constructed instance.
     */
    public volatile Bc.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Bc.e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextIsHilt is already set. Otherwise it builds the
        // wrapping context on first use.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ac.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag stops injection from running twice when both onAttach overloads fire.
        if (!injected) {
            injected = true;
            ConfirmDialogInjector injector = (ConfirmDialogInjector) b();
            ConfirmDialog dialog = (ConfirmDialog) this;
            // The casts throw if this fragment is not a ConfirmDialog.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the wrapping context, not the plain one.
        return inflater.cloneInContext(new Bc.g_2(inflater, this));
    }

    public final void initializeComponentContext() {
        // Built only once. A later attach keeps the first context, which is why onAttach(Activity)
        // checks the activity first.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new Bc.g_2(context, this);
            contextIsHilt = yc.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Bc.g_2 context = this.componentContext;
        // Passes on the first attach and on a re-attach to the same activity. A different activity
        // fails with the message below.
        Ec.c_2.a(context == null || Bc.e_2.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfirmDialogInjector injector = (ConfirmDialogInjector) b();
            ConfirmDialog dialog = (ConfirmDialog) this;
            injector.getClass();
        }
    }
}
