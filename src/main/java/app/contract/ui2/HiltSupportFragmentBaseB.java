/*
 * Hilt base for a support Fragment used by SignerListFragment: it lazily creates one
 * FragmentComponentManager, wraps the host context through it and checks the component once on
 * attach. getContext, the cloned inflater and the view-model factory all use that manager. Both
 * onAttach overloads call initComponentContext first and share the injected flag. A second attach
 * to a different activity fails the state check.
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

public abstract class HiltSupportFragmentBaseB extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextCreated;
    /**
     * Set at most once, under componentLock; volatile so the first, unlocked null check never sees
     * a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while no manager exists, and the inner check ensures one
        // creation even with two racing callers.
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
            // The stored flag comes from the fix setting for the host context and later decides
            // whether getContext may return the wrapper without a host context.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag is false; otherwise the
        // single cached wrapper is returned.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is handed to Hilt so it can be wrapped.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overridable: an override that skips super loses both the wrapper setup and the one-time
     * component check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must be a ComponentEntryPoint and this a SignerListFragment,
            // or a cast throws; getClass throws on null.
            ComponentEntryPoint signatureEntryPoint = (ComponentEntryPoint) generatedComponent();
            SignerListFragment signerListFragment = (SignerListFragment) this;
            signatureEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the ContextWrapper context made from this inflater instead of the bare one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean valid = true;
        // The attach is invalid only when a wrapper already exists and belongs to another
        // activity; checkState then fails with the message below.
        if (!(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity)) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPoint signatureEntryPoint = (ComponentEntryPoint) generatedComponent();
            SignerListFragment signerListFragment = (SignerListFragment) this;
            signatureEntryPoint.getClass();
        }
    }
}
