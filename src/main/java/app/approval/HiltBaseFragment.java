package app.approval;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.s_2;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends s_2 implements Ec.b_2 {
    public Bc.g_2 componentContext;
    public boolean contextInjected;
    public volatile Bc.e_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // componentManager is volatile and checked twice around the lock, so only one instance is
        // ever created and other threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new Bc.e_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void initComponentContext() {
        // Built once and kept even if a later attach passes a different context.
        if (this.componentContext == null) {
            this.componentContext = new Bc.g_2(super.getContext(), this);
            this.contextInjected = yc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextInjected was set.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Ac.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        // Member injection runs only once per fragment instance
        this.injected = true;
        // Both casts throw ClassCastException if the component or this fragment has another type.
        ApprovalFragmentInjector injector = (ApprovalFragmentInjector) b();
        ApprovalFragment approvalFragment = (ApprovalFragment) this;
        // getClass() throws NullPointerException if the component is null.
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater from super is left unchanged, and a clone wraps it with this fragment.
        return onGetLayoutInflater.cloneInContext(new Bc.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Bc.g_2 componentContextWrapper = this.componentContext;
        // Fails when an earlier attach bound the wrapper to a different activity.
        Ec.c_2.a(componentContextWrapper == null || Bc.e_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Same once-only guard as the Context overload, so whichever onAttach runs first performs
        // the injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ApprovalFragmentInjector injector = (ApprovalFragmentInjector) b();
        ApprovalFragment approvalFragment = (ApprovalFragment) this;
        injector.getClass();
    }
}
