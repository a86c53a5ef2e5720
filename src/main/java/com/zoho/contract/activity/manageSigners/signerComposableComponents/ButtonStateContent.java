package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.B6_2;
import Z.l7_2;
import Z.m7_2;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ContextScope;

import app.contract.viewmodel.SignersViewModel;

/**
 * Builds a top bar from three lambdas. SignerHintText gets the enabled and error flags,
 * SignerActionSheet gets onClick, and SignerTopAppBarActions gets everything else.
 */
public final class ButtonStateContent implements Function2 {

    public final boolean isEnabled;
    public final boolean isError;
    public final Function0<Unit> onClick;
    public final ButtonState buttonState;
    public final SignersViewModel viewModel;
    public final String signerEmail;
    public final String signerRole;
    public final Function1<Integer, Unit> onMenuItemSelected;
    public final ContextScope coroutineScope;
    public final B6_2 snackbarHostState;
    public final androidx.compose.runtime.MutableState<Boolean> isSaving;

    public ButtonStateContent(boolean z, boolean z2, Function0 function0, ButtonState buttonState, SignersViewModel signersViewModel, String str, String str2, Function1 function1, ContextScope contextScope, B6_2 snackbarHostState, androidx.compose.runtime.MutableState mutableState2) {
        this.isEnabled = z;
        this.isError = z2;
        this.onClick = function0;
        this.buttonState = buttonState;
        this.viewModel = signersViewModel;
        this.signerEmail = str;
        this.signerRole = str2;
        this.onMenuItemSelected = function1;
        this.coroutineScope = contextScope;
        this.snackbarHostState = snackbarHostState;
        this.isSaving = mutableState2;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        // If the low two bits of the second argument equal 2 and composer.t() returns true, the
        // bar is skipped and only composer.y() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
            float elevation = m7_2.a;
            // Both color slots use mcc_primary_color_base.
            l7_2 colors = m7_2.b(U0.b_2.a(R.color.mcc_primary_color_base, composer), U0.b_2.a(R.color.mcc_primary_color_base, composer), 0L, 0L, composer, 28);
            boolean isEnabled = this.isEnabled;
            boolean isError = this.isError;
            l0.a_2 composableFunction = l0.b_2.c(-107383321, new SignerHintText(isEnabled, isError), composer);
            Function0<Unit> onClick = this.onClick;
            l0.a_2 composableFunction2 = l0.b_2.c(1047008105, new SignerActionSheet(onClick), composer);
            // isSaving is passed as the same state instance this object holds, not as a copied
            // value.
            Z.H_2.c(composableFunction, null, composableFunction2, l0.b_2.c(669092818, new SignerTopAppBarActions(this.isEnabled, this.isError, this.buttonState, this.viewModel, this.signerEmail, this.signerRole, this.onMenuItemSelected, this.coroutineScope, this.snackbarHostState, this.isSaving), composer), 0.0f, null, colors, composer, 3462, 178);
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
