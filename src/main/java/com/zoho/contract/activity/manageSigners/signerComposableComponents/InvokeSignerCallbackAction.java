/*
 * Binds one signer to a one-argument callback, giving a no-argument function. Each invoke hands
 * the signer captured at construction to the callback and returns Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeSignerCallbackAction implements Function0<Unit> {
    public final Function1<AddOrEditSignersList, Unit> callback;
    public final AddOrEditSignersList signer;

    /**
     * The signer comes first and the callback second, which is the reverse of the field order.
     */
    public InvokeSignerCallbackAction(AddOrEditSignersList signer, Function1 callback) {
        this.callback = callback;
        this.signer = signer;
    }

    @Override
    public final Unit invoke() {
        callback.invoke(signer);
        return Unit.INSTANCE;
    }
}
