/*
 * Abstract bottom-sheet dialog base that connects the fragment to Hilt. It creates one
 * FragmentComponentManager on demand, wraps the fragment's Context and layout inflater with
 * FragmentComponentManager.createContextWrapper, and sends default ViewModel creation through
 * Hilt's fragment factory. Each onAttach overload sets up the wrapper first and then looks up the
 * generated component once per instance, guarded by injected. getContext depends on
 * ensureContextWrapper having stored both contextWrapper and contextCreated.
 */
package app.contract.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetBaseR extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created by the first ensureContextWrapper call and kept from then on. onAttach(Activity)
     * compares its activity with every later attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Records the FragmentGetContextFix answer at wrapper creation. When true, getContext still
     * returns the wrapper after super.getContext() becomes null.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the component lookup, so any repeated onAttach call skips it.
     */
    public boolean injected = false;

    /**
     * FragmentComponentManager is built once under componentLock; volatile lets the unlocked check see it
     * fully built.
     */
    @Override
    public final Object generatedComponent() {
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
        // Example: once detached, super.getContext() is null. If contextCreated is false the
        // result is null; if true, the stored wrapper comes back.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory into Hilt's fragment factory, so ViewModel requests for
        // this fragment go through Hilt first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // These casts need the generated component to implement ToggleMarker and this instance
            // to be an ApprovalDetailsFragment. getClass() throws NullPointerException when the
            // component is null.
            ToggleMarker component = (ToggleMarker) generatedComponent();
            ApprovalDetailsFragment fragment = (ApprovalDetailsFragment) this;
            component.getClass();
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that inflated views get the Context that FragmentComponentManager
        // creates for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    public final void ensureContextWrapper() {
        // Because of the null check only the first wrapper is kept, and getContext and both
        // onAttach overloads share it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper's activity differs from the one now
        // attaching. A first attach passes, since contextWrapper is still null.
        Preconditions.checkState(contextWrapper == null ||
                FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ToggleMarker component = (ToggleMarker) generatedComponent();
            ApprovalDetailsFragment fragment = (ApprovalDetailsFragment) this;
            component.getClass();
        }
    }
}
