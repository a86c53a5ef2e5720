/*
 * Binds one AddOrEditSignersList to a selection callback. Invoke passes the captured signer to
 * onSelect and returns Unit, so each instance always reports the same signer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignerEditAction implements Function0 {

    public final Function1<AddOrEditSignersList, Unit> onSelect;
    public final AddOrEditSignersList signer;

    public SignerEditAction(AddOrEditSignersList signer, Function1 onSelect) {
        this.onSelect = onSelect;
        this.signer = signer;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.signer);
        return Unit.INSTANCE;
    }
}
