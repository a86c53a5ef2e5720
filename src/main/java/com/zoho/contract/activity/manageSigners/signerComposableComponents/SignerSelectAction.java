/*
 * Binds one AddOrEditSignersList to a selection callback, so that each run of this no-argument
 * action passes that same signer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignerSelectAction implements Function0 {
    public final AddOrEditSignersList signer;
    public final Function1 onSelect;

    /**
     * The signer comes first in the constructor, though the fields list the callback second.
     */
    public SignerSelectAction(AddOrEditSignersList signer, Function1 onSelect) {
        this.onSelect = onSelect;
        this.signer = signer;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(signer);
        return Unit.INSTANCE;
    }
}
