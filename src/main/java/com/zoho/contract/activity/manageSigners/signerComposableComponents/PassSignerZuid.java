/*
 * Callback that passes a signer's zuid to a listener; unlike PassOptionalSignerZuid there is no
 * null check, so a null listener throws NullPointerException.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PassSignerZuid implements Function0<Unit> {
    public final Function1<Long, Unit> onZuid;
    public final AddOrEditSignersList signer;

    public PassSignerZuid(AddOrEditSignersList addOrEditSignersList, Function1 function1) {
        this.onZuid = function1;
        this.signer = addOrEditSignersList;
    }

    @Override
    public final Unit invoke() {
        Function1 function1 = this.onZuid;
        // Read at invoke time rather than at construction, so the value is whatever the signer
        // holds at the moment of the call; null becomes 0L.
        Long zuid = this.signer.getZuid();
        function1.invoke(Long.valueOf(zuid != null ? zuid.longValue() : 0L));
        return Unit.INSTANCE;
    }
}
