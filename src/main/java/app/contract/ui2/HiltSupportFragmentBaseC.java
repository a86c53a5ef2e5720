/*
 * Hilt base for a support Fragment used by SignatureFragment: it lazily creates one
 * FragmentComponentManager, builds a ContextWrapper from the host context and checks the generated
 * component once on attach. getContext, the cloned inflater and the view-model factory depend on
 * that manager. Both onAttach overloads set up the wrapper and share the injected flag. The
 * Activity overload refuses an attach to a different activity than the wrapper's.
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

public abstract class HiltSupportFragmentBaseC extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextCreated;
    /**
     * volatile plus componentLock lets the manager be created once and read later without locking.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // First check without the lock for speed, second check inside it so only one thread
        // creates the manager.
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
            // The flag read here controls whether getContext keeps returning the wrapper after the
            // host context becomes null.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null host context with a false flag gives null; otherwise the wrapper is lazily built
        // once and then always reused.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Not final, so an override must call super to keep the wrapper setup and the one-time
     * component check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must be a NegotiationEvents and this a SignatureFragment, or a cast
            // throws; getClass throws on a null component.
            NegotiationEvents negotiationEvents = (NegotiationEvents) generatedComponent();
            SignatureFragment signatureFragment = (SignatureFragment) this;
            negotiationEvents.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here resolve their context to the ContextWrapper wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean valid = true;
        // A wrapper tied to a different activity makes valid false and checkState fails; no
        // wrapper yet, or the same activity, passes.
        if (!(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity)) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            NegotiationEvents negotiationEvents = (NegotiationEvents) generatedComponent();
            SignatureFragment signatureFragment = (SignatureFragment) this;
            negotiationEvents.getClass();
        }
    }
}
