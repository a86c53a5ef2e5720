/*
 * Binds one AddOrEditSignersList to a selection callback, so a caller gets a plain zero-argument
 * handler that passes that same signer to the callback on every invoke.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeSelectSigner implements Function0<Unit> {
    public final Function1<AddOrEditSignersList, Unit> onSelect;
    public final AddOrEditSignersList signer;

    /**
     * Signer comes first and the callback second, the reverse of field order.
     */
    public InvokeSelectSigner(AddOrEditSignersList addOrEditSignersList, Function1 function1) {
        this.onSelect = function1;
        this.signer = addOrEditSignersList;
    }

    @Override
    public final Unit invoke() {
        this.onSelect.invoke(this.signer);
        return Unit.INSTANCE;
    }
}
