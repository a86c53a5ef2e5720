/*
 * Observer that copies each received Boolean into the isLoading value of the ApprovalViewModel
 * held as target.
 */
package app.counterparties;

import app.contract.viewmodel.ApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every mode treats target as an ApprovalViewModel.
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
        // Only a default branch exists, so mode never changes the outcome.
        switch (mode) {
            default:
                // Calling getClass() on a null value throws NullPointerException before anything
                // is set.
                bool.getClass();
                ApprovalViewModel approvalViewModel = (ApprovalViewModel) target;
                approvalViewModel.isLoading().setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
