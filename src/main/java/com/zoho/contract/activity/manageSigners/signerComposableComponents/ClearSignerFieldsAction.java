/*
 * Callback that resets a signer form: each invoke passes an empty string to four field setters in
 * a fixed order (name, email, role, phone), then passes false to a fifth callback.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearSignerFieldsAction implements Function0<Unit> {
    public final Function1 onName;
    public final Function1 onEmail;
    public final Function1 onRole;
    public final Function1 onPhone;
    public final Function1 onChanged;

    public ClearSignerFieldsAction(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15) {
        this.onName = function1;
        this.onEmail = function12;
        this.onRole = function13;
        this.onPhone = function14;
        this.onChanged = function15;
    }

    @Override
    public final Unit invoke() {
        this.onName.invoke("");
        this.onEmail.invoke("");
        this.onRole.invoke("");
        this.onPhone.invoke("");
        // Runs after the four setters, so if any of them throws, this call is never made.
        this.onChanged.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
