package app.contract.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import hilt.HiltViewModelFactories;
import preconditions.Preconditions;
import preconditions.Supplier;
import util.ContextUtils;
import app.viewmodel.ComponentContextWrapper;
import app.viewmodel.ComponentManager;

/**
 * Base for a bottom sheet; this must be a SheetMarker, since onAttach casts it to that type.
 */
public abstract class HiltBottomSheetBaseS extends BottomSheetDialogFragment implements Supplier {
    public ComponentContextWrapper contextWrapper;
    public boolean contextCreated;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * ComponentManager is built once under componentLock; volatile lets the unlocked check see it
     * fully built.
     */
    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.createComponent();
    }
    /**
     * Null when the host context is null and contextCreated is false; otherwise the lazily built
     * wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.provideFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Shared with the other onAttach overload, so injection runs at most once per instance.
        if (!injected) {
            injected = true;
            ConfirmDialogFragment component = (ConfirmDialogFragment) get();
            SheetMarker fragment = (SheetMarker) this;
            // The component must be a ConfirmDialogFragment; getClass() throws
            // NullPointerException if it is null.
            component.getClass();
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
    /**
     * Runs once; later host context changes leave contextWrapper and contextCreated as they were.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ComponentContextWrapper(context, this);
            contextCreated = ContextUtils.isCreated(super.getContext());
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before ensureContextWrapper: a wrapper from an earlier attach must unwrap to
        // this same activity.
        Preconditions.check(contextWrapper == null ||
                ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ConfirmDialogFragment component = (ConfirmDialogFragment) get();
            SheetMarker fragment = (SheetMarker) this;
            component.getClass();
        }
    }
}
