package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.B6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

import app.contract.viewmodel.SignersViewModel;

public final class SendSignerInviteAction implements Function0<Unit> {
    public final SignersViewModel viewModel;
    public final String name;
    public final String email;
    public final androidx.compose.runtime.MutableState isVisible;
    public final Function1 onSend;
    public final ContextScope scope;
    public final B6_2 sheetState;

    public SendSignerInviteAction(SignersViewModel signersViewModel, B6_2 snackbarHostState, androidx.compose.runtime.MutableState mutableState, String str, String str2, Function1 function1, ContextScope contextScope) {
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
        // isVisible is set to false before saveSigners runs, so it is false whatever the save
        // does; LaunchSignerLoadAction receives the same state.
        this.isVisible.setValue(Boolean.FALSE);
        // onSend is wrapped so that it is called with the value 2.
        this.viewModel.saveSigners(this.name, this.email, new InvokeCountAction(this.onSend), new ErrorLaunchHandler(this.scope, this.sheetState), new LaunchSignerLoadAction(this.scope, this.isVisible));
        return Unit.INSTANCE;
    }
}
