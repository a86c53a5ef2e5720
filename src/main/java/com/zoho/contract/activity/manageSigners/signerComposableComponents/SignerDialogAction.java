/*
 * On invoke, passes the view model, the five strings in order and a new LaunchSignerCoroutine to
 * SignerComposables.addSignerIfValid. That callback is built from scope, the five Function1 values
 * and flagState, so those six reach addSignerIfValid only through it and never as direct
 * arguments.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ContextScope;

import app.contract.viewmodel.SignersViewModel;

public final class SignerDialogAction implements Function0 {

    public final SignersViewModel model;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final ContextScope scope;
    public final Function1 onSelectA;
    public final Function1 onSelectB;
    public final Function1 onSelectC;
    public final Function1 onSelectD;
    public final Function1 onSelectE;
    public final androidx.compose.runtime.MutableState flagState;

    /**
     * Parameters bind by position: state comes second and scope last, text1 to text5 fill
     * firstText to fifthText, and cb1 to cb5 fill onSelectA to onSelectE, so swapping two of the
     * same type still compiles but crosses fields.
     */
    public SignerDialogAction(SignersViewModel signersViewModel, androidx.compose.runtime.MutableState state, String text1, String text2, String text3, String text4, String text5, Function1 cb1, Function1 cb2, Function1 cb3, Function1 cb4, Function1 cb5, ContextScope scope) {
        this.model = signersViewModel;
        this.firstText = text1;
        this.secondText = text2;
        this.thirdText = text3;
        this.fourthText = text4;
        this.fifthText = text5;
        this.scope = scope;
        this.onSelectA = cb1;
        this.onSelectB = cb2;
        this.onSelectC = cb3;
        this.onSelectD = cb4;
        this.onSelectE = cb5;
        this.flagState = state;
    }

    @Override
    public final Object invoke() {
        ContextScope scope = this.scope;
        androidx.compose.runtime.MutableState state = this.flagState;
        Function1 cb1 = this.onSelectA;
        Function1 cb2 = this.onSelectB;
        Function1 cb3 = this.onSelectC;
        Function1 cb4 = this.onSelectD;
        Function1 cb5 = this.onSelectE;
        // A fresh LaunchSignerCoroutine is built on every invoke, so separate calls never share a
        // callback object.
        LaunchSignerCoroutine callback = new LaunchSignerCoroutine(scope, cb1, cb2, cb3, cb4, cb5, state);
        SignersViewModel signersViewModel = this.model;
        String text1 = this.firstText;
        String text3 = this.thirdText;
        String text4 = this.fourthText;
        String text5 = this.fifthText;
        // secondText is read from the field directly while the others come from locals, and either
        // way the strings arrive first to fifth.
        SignerComposables.addSignerIfValid(signersViewModel, text1, this.secondText, text3, text4, text5, callback);
        return Unit.INSTANCE;
    }
}
