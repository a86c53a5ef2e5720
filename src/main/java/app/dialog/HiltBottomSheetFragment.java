/*
 * Base for a bottom-sheet dialog fragment that joins Hilt injection. generatedComponent creates a
 * FragmentComponentManager lazily and shares it. On attach, the context is wrapped once, and the
 * first attach casts the component to ConfirmDialogInjector and this fragment to ConfirmDialog,
 * with the injected flag guarding that step. getContext and onGetLayoutInflater then expose the
 * wrapped context.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapper is created on the first initializeComponentContext call and kept after that. It
     * is null until then.
     */
    public ContextWrapper componentContext;
    /**
     * This flag is set from FragmentGetContextFix during first initialization. getContext uses it
     * to decide whether to return the wrapper when the fragment has no context of its own.
     */
    public boolean contextIsHilt;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The first attach sets this flag, so the injection step in either onAttach overload runs
     * once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the superclass context is null and the flag is false, this returns null instead of
        // the wrapper.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfirmDialogInjector injector = (ConfirmDialogInjector) generatedComponent();
            ConfirmDialog dialog = (ConfirmDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so layouts inflated for this
        // fragment get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // This runs once. After the wrapper exists, later calls return at once, even on a new
        // attach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // An existing wrapper must belong to the activity passed in. Otherwise checkState throws
        // with this message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfirmDialogInjector injector = (ConfirmDialogInjector) generatedComponent();
            ConfirmDialog dialog = (ConfirmDialog) this;
            injector.getClass();
        }
    }
}
