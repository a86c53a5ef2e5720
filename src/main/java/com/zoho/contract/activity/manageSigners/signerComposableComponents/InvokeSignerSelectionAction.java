/*
 * Binds one signer to a one-argument callback as a raw no-argument function. Invoke forwards the
 * captured signer and returns Unit typed as Object.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeSignerSelectionAction implements Function0 {
    public final Function1<AddOrEditSignersList, Unit> callback;
    public final AddOrEditSignersList signer;

    /**
     * The raw Function1 is stored without a check, so a callback expecting another parameter type
     * fails only when invoke runs.
     */
    public InvokeSignerSelectionAction(AddOrEditSignersList signer, Function1 callback) {
        this.callback = callback;
        this.signer = signer;
    }

    @Override
    public final Object invoke() {
        callback.invoke(signer);
        return Unit.INSTANCE;
    }
}
