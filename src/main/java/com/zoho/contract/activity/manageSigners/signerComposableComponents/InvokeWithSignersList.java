/*
 * Binds an AddOrEditSignersList to a one-argument callback and passes that same signer to it on
 * every invoke; its behavior matches InvokeSelectSigner step for step.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithSignersList implements Function0<Unit> {
    public final Function1<AddOrEditSignersList, Unit> onSelect;
    public final AddOrEditSignersList signer;

    /**
     * Signer comes first and the callback second in the argument list.
     */
    public InvokeWithSignersList(AddOrEditSignersList addOrEditSignersList, Function1 function1) {
        this.onSelect = function1;
        this.signer = addOrEditSignersList;
    }

    @Override
    public final Unit invoke() {
        this.onSelect.invoke(this.signer);
        return Unit.INSTANCE;
    }
}
