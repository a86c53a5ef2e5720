/*
 * Invite handler that hides its UI and then calls saveSigners on the view model with the name,
 * email and three callbacks built here: an InvokeCountAction around onSend, an ErrorLaunchHandler
 * holding the scope and snackbar host, and a LaunchSignerLoadAction holding the scope and the same
 * visibility state.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.contract.viewmodel.SignersViewModel;

public final class SendSignerInviteAction implements Function0<Unit> {
    public final SignersViewModel viewModel;
    public final String name;
    public final String email;
    public final androidx.compose.runtime.MutableState isVisible;
    public final Function1 onSend;
    public final CoroutineScope scope;
    public final SnackbarHostState sheetState;

    public SendSignerInviteAction(SignersViewModel signersViewModel, SnackbarHostState snackbarHostState, androidx.compose.runtime.MutableState mutableState, String str, String str2, Function1 function1, CoroutineScope contextScope) {
        this.viewModel = signersViewModel;
        this.name = str;
        this.email = str2;
        this.isVisible = mutableState;
        this.onSend = function1;
        this.scope = contextScope;
        this.sheetState = snackbarHostState;
    }

    @Override
    public final Unit invoke() {
        // Cleared before saveSigners is called, so the state is already false even if saveSigners
        // throws.
        this.isVisible.setValue(Boolean.FALSE);
        this.viewModel.saveSigners(this.name, this.email, new InvokeCountAction(this.onSend), new ErrorLaunchHandler(this.scope, this.sheetState), new LaunchSignerLoadAction(this.scope, this.isVisible));
        return Unit.INSTANCE;
    }
}
