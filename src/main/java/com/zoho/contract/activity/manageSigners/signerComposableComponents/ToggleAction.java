/*
 * Two no-argument actions in one class, picked by the constructor used: a MutableState target is
 * set to false and a ContractApprovalViewModel target is reset, and the callback runs last either
 * way.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Function0 callback;

    /**
     * This constructor fixes kind at 1, so invoke takes the view model branch.
     */
    public ToggleAction(ContractApprovalViewModel target, Function0 callback) {
        this.kind = 1;
        this.target = target;
        this.callback = callback;
    }

    /**
     * This constructor fixes kind at 0; since only the constructors set kind, target always
     * matches the cast in its branch.
     */
    public ToggleAction(androidx.compose.runtime.MutableState target, Function0 callback) {
        this.kind = 0;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hides the state before the callback; any other kind resets the view model first
        switch (this.kind) {
            case 0:
                {
                    ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ContractApprovalViewModel viewModel = (ContractApprovalViewModel) this.target;
                    // This mirrors the reset in SignerActionRunner, but here isApproveEnabled is
                    // the one given false.
                    viewModel.isApproveEnabled.m(null, Boolean.FALSE);
                    viewModel.setUserListEnabled(true);
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
