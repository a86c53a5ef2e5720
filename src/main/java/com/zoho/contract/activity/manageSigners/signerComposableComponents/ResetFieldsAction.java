/*
 * Function0 that clears a signer form through its callbacks: each invocation sends an empty string
 * to the first name, last name, email and phone callbacks, then sends false to the validity
 * callback.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFieldsAction implements Function0<Unit> {
    public final Function1 onFirstNameChanged;
    public final Function1 onLastNameChanged;
    public final Function1 onEmailChanged;
    public final Function1 onPhoneChanged;
    public final Function1 onValidChanged;

    public ResetFieldsAction(Function1 onFirstNameChanged, Function1 onLastNameChanged, Function1 onEmailChanged, Function1 onPhoneChanged, Function1 onValidChanged) {
        this.onFirstNameChanged = onFirstNameChanged;
        this.onLastNameChanged = onLastNameChanged;
        this.onEmailChanged = onEmailChanged;
        this.onPhoneChanged = onPhoneChanged;
        this.onValidChanged = onValidChanged;
    }

    @Override
    public final Unit invoke() {
        this.onFirstNameChanged.invoke("");
        this.onLastNameChanged.invoke("");
        this.onEmailChanged.invoke("");
        this.onPhoneChanged.invoke("");
        // This runs after the four text callbacks, in a fixed order, so an exception thrown by an
        // earlier callback stops the rest, including this one.
        this.onValidChanged.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
