/*
 * Performs the same steps as EmailSubmitAction. It calls p(false) on sheetState, raises isLoading,
 * checks that the name is non-blank and that the email matches the pattern, then either runs
 * onValid or sets the two error flags. Each path lowers isLoading before it returns.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class EmailValidateAction implements Function0 {

    public final v0.l_2 sheetState;
    public final String name;
    public final String email;
    public final Function0 onValid;
    public final androidx.compose.runtime.MutableState isLoading;
    public final androidx.compose.runtime.MutableState showNameError;
    public final androidx.compose.runtime.MutableState showEmailError;

    public EmailValidateAction(v0.l_2 sheetState, String name, String email, Function0 onValid, androidx.compose.runtime.MutableState isLoading, androidx.compose.runtime.MutableState showNameError, androidx.compose.runtime.MutableState showEmailError) {
        this.sheetState = sheetState;
        this.name = name;
        this.email = email;
        this.onValid = onValid;
        this.isLoading = isLoading;
        this.showNameError = showNameError;
        this.showEmailError = showEmailError;
    }

    @Override
    public final Object invoke() {
        this.sheetState.p(false);
        this.isLoading.setValue(true);
        // Proceed only with a non-blank name and a well-formed email
        if (!StringsKt.isBlank(this.name) && !StringsKt.isBlank(this.email)) {
            Regex regExp = new Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}");
            if (regExp.matches(this.email)) {
                // The error flags and the loading flag are cleared when both checks pass.
                // onValid runs last.
                this.showNameError.setValue(false);
                this.showEmailError.setValue(false);
                this.isLoading.setValue(false);
                this.onValid.invoke();
                return Unit.INSTANCE;
            }
        }
        // When validation fails, both flags are set again independently, so a field that is now
        // valid clears its error. For example, name "Eve" with email "x@" sets showNameError false
        // and showEmailError true, and onValid is not called.
        this.showNameError.setValue(StringsKt.isBlank(this.name));
        this.showEmailError.setValue(!new Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}").matches(this.email));
        this.isLoading.setValue(false);
        return Unit.INSTANCE;
    }
}
