package app.counterparties;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.contract.ui2.ResultDispatcher;

import app.contract.viewmodel.ApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * mode picks the target type: 0 means PlanFragment, any other value means ApprovalViewModel.
 */
public final class MultiValueObserver implements Function1 {
    public final int mode;
    public final Object target;

    public MultiValueObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Boolean bool = (Boolean) obj;
        switch (mode) {
            case 0:
                // The incoming Boolean is ignored here; every call creates a new ResultDispatcher
                // and adapter for the view lifecycle.
                PlanFragment fragment = (PlanFragment) target;
                LiveData counterPartyDetail = fragment.getViewModel().counterPartyDetail;
                LifecycleOwner viewLifecycle = fragment.getViewLifecycleOwner();
                ResultDispatcher dispatcher = new ResultDispatcher(fragment, 1);
                counterPartyDetail.observe(viewLifecycle, new PlanFragment.ObserverAdapter(dispatcher));
                return Unit.INSTANCE;
            default:
                // Throws NullPointerException on a null value before it reaches isLoading.
                bool.getClass();
                ApprovalViewModel approvalViewModel = (ApprovalViewModel) target;
                approvalViewModel.isLoading.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
