/*
 * Supplies ApprovalStatusFragment, a bottom-sheet dialog fragment, with a Hilt fragment component
 * and a context wrapper, each created lazily and kept for the fragment's life.
 * generatedComponent() builds the FragmentComponentManager once, and initContext() wraps the host
 * context once. getContext(), the inflater and the view-model factory all use them. On first
 * attach, either onAttach overload resolves and checks the component, and the injected flag keeps
 * this to a single run.
 */
package app.contract.ui3;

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





public abstract class ViewModelSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile with double-checked locking under lock, so only one FragmentComponentManager is ever
     * created.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared monitor for the one-time creation of componentManager.
     */
    public final Object lock = new Object();

    /**
     * Guards the first-attach component lookup, so it runs once even if both onAttach overloads
     * are called.
     */
    public boolean injected;
    public ContextWrapper componentContext;
    /**
     * Records whether Hilt's getContext fix is disabled for this host; when true, getContext()
     * keeps returning the wrapper after detach.
     */
    public boolean contextChecked;

    public ViewModelSheetBase() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // No wrapper can exist before the first attach, so null is returned rather than wrapping a
        // null context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt view models resolve for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected here; only the casts and the null check remain.
        SheetComponent component = (SheetComponent) generatedComponent();
        // The casts fail with ClassCastException unless the component implements SheetComponent
        // and this object is an ApprovalStatusFragment.
        ApprovalStatusFragment fragment = (ApprovalStatusFragment) this;
        // getClass() throws NullPointerException if generatedComponent() returned null.
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A retained fragment attached again to another activity fails here with
        // IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SheetComponent component = (SheetComponent) generatedComponent();
        ApprovalStatusFragment fragment = (ApprovalStatusFragment) this;
        component.getClass();
    }
}
