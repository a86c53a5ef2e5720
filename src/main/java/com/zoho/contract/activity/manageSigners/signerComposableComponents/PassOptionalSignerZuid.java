/*
 * Callback that reports a signer's zuid to a listener that may be null; with a null listener the
 * signer is not even read.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PassOptionalSignerZuid implements Function0<Unit> {
    public final Function1<Long, Unit> onZuid;
    public final AddOrEditSignersList signer;

    public PassOptionalSignerZuid(AddOrEditSignersList addOrEditSignersList, Function1 function1) {
        this.onZuid = function1;
        this.signer = addOrEditSignersList;
    }

    @Override
    public final Unit invoke() {
        Function1 function1 = this.onZuid;
        if (function1 != null) {
            Long zuid = this.signer.getZuid();
            // A null zuid is sent as 0L; e.g., getZuid() returning null yields invoke(0L), while
            // 42 yields invoke(42L).
            function1.invoke(Long.valueOf(zuid != null ? zuid.longValue() : 0L));
        }
        return Unit.INSTANCE;
    }
}
