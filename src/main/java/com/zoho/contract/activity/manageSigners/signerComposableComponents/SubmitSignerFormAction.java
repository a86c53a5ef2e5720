/*
 * Submit handler for a signer form: on invoke it hands the view model and five strings to
 * SignerComposables.submitSigner, together with a ClearSignerFieldsAction built from the four
 * field setters and onDone. Whether and when that clearing callback runs is left to submitSigner.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.contract.viewmodel.SignersViewModel;

public final class SubmitSignerFormAction implements Function0<Unit> {
    public final String name;
    public final SignersViewModel viewModel;
    public final String email;
    public final String phone;
    public final String role;
    public final String code;
    public final Function1 onName;
    public final Function1 onEmail;
    public final Function1 onRole;
    public final Function1 onPhone;
    public final Function1 onDone;

    /**
     * Strings bind in the order name, email, phone, role, code; swapping two of them at a call
     * site still compiles because all are String.
     */
    public SubmitSignerFormAction(SignersViewModel signersViewModel, String str, String str2, String str3, String str4, String str5, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15) {
        this.name = str;
        this.viewModel = signersViewModel;
        this.email = str2;
        this.phone = str3;
        this.role = str4;
        this.code = str5;
        this.onName = function1;
        this.onEmail = function12;
        this.onRole = function13;
        this.onPhone = function14;
        this.onDone = function15;
    }

    @Override
    public final Unit invoke() {
        String str = this.name;
        // Only name falls back to "" when null; email, phone, role and code reach submitSigner
        // unchanged, null included.
        if (str == null) {
            str = "";
        }
        SignerComposables.submitSigner(this.viewModel, str, this.email, this.phone, this.role, this.code, new ClearSignerFieldsAction(this.onName, this.onEmail, this.onRole, this.onPhone, this.onDone));
        return Unit.INSTANCE;
    }
}
