/*
 * Packs two unrelated signer actions into one class, chosen by kind, with target and argument
 * typed as Object and cast only when invoked.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.detail.ContractApprovalViewModel;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignerActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The caller must pair kind with matching types: kind 0 needs a Function1 target and an
     * AddOrEditSignersList argument, other kinds a ContractApprovalViewModel and a Function0, or
     * the casts throw ClassCastException.
     */
    public SignerActionRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hands the signer to the callback; any other kind resets the view model and runs the callback
        switch (this.kind) {
            case 0:
                {
                    ((Function1) this.target).invoke((AddOrEditSignersList) this.argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ContractApprovalViewModel viewModel = (ContractApprovalViewModel) this.target;
                    // The view model changes happen before the callback, so it runs after
                    // isWithdrawEnabled is given false and the user list is enabled.
                    viewModel.isWithdrawEnabled.m(null, Boolean.FALSE);
                    viewModel.setUserListEnabled(true);
                    ((Function0) this.argument).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
