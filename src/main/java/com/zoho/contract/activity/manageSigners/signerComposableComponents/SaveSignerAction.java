/*
 * Save handler for a signer form: it captures the view model, five strings, five callbacks, a
 * visibility state and a scope, and on invoke calls SignerComposables.addSignerIfValid with the
 * view model and strings. As its last argument that call receives a LaunchSignerJobAction2 built
 * from the scope, the name, email and phone callbacks, the save and close callbacks and the
 * visibility state; when that object runs is up to addSignerIfValid.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

import app.contract.viewmodel.SignersViewModel;

public final class SaveSignerAction implements Function0<Unit> {
    public final String title;
    public final SignersViewModel viewModel;
    public final String subtitle;
    public final String email;
    public final String phone;
    public final String name;
    public final ContextScope scope;
    public final Function1 onName;
    public final Function1 onEmail;
    public final Function1 onPhone;
    public final Function1 onSave;
    public final Function1 onClose;
    public final androidx.compose.runtime.MutableState isVisible;

    /**
     * Constructor order differs from field order: the view model and state come first, the five
     * strings in title, subtitle, email, phone, name order, then the callbacks, and the scope
     * last.
     */
    public SaveSignerAction(SignersViewModel signersViewModel, androidx.compose.runtime.MutableState mutableState, String str, String str2, String str3, String str4, String str5, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, ContextScope contextScope) {
        this.title = str;
        this.viewModel = signersViewModel;
        this.subtitle = str2;
        this.email = str3;
        this.phone = str4;
        this.name = str5;
        this.scope = contextScope;
        this.onName = function1;
        this.onEmail = function12;
        this.onPhone = function13;
        this.onSave = function14;
        this.onClose = function15;
        this.isVisible = mutableState;
    }

    @Override
    public final Unit invoke() {
        String str = this.title;
        // Only title gets a fallback, null becoming ""; the other four strings are passed as they
        // are, null included.
        if (str == null) {
            str = "";
        }
        SignerComposables.addSignerIfValid(this.viewModel, str, this.subtitle, this.email, this.phone, this.name, new LaunchSignerJobAction2(this.scope, this.onName, this.onEmail, this.onPhone, this.onSave, this.onClose, this.isVisible));
        return Unit.INSTANCE;
    }
}
