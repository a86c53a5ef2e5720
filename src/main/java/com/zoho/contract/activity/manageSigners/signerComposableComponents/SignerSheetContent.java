/*
 * Composable lambda that builds a top bar: it computes colors with m7_2.b from one color resource
 * looked up twice, then calls Z.H_2.c with the title singleton and two lambdas wrapped by
 * l0.b_2.c. One lambda wraps onConfirm in DismissibleButtonContent, and the other wraps the view
 * model, snackbar host, text state, title, subtitle, back and save callbacks and scope in
 * TopBarContent.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.B6_2;
import Z.l7_2;
import Z.m7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ContextScope;

import app.contract.viewmodel.SignersViewModel;

public final class SignerSheetContent implements Function2 {
    public final androidx.compose.runtime.MutableState<String> textState;
    public final SignersViewModel viewModel;
    public final String title;
    public final String subtitle;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onSave;
    public final ContextScope scope;
    public final Function0<Unit> onConfirm;
    public final B6_2 sheetState;

    /**
     * Constructor order differs from field order: onConfirm comes first, the B6_2 last.
     */
    public SignerSheetContent(Function0 function0, androidx.compose.runtime.MutableState mutableState, SignersViewModel signersViewModel, String str, String str2, Function0 function02, Function0 function03, ContextScope contextScope, B6_2 snackbarHostState) {
        this.onConfirm = function0;
        this.textState = mutableState;
        this.viewModel = signersViewModel;
        this.title = str;
        this.subtitle = str2;
        this.onBack = function02;
        this.onSave = function03;
        this.scope = contextScope;
        this.sheetState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        // Uses the same skip rule as SignerSheetComposable: if the low two bits equal 2 and
        // composer.t() is true, composer.y() runs and nothing is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            float unusedDefault = m7_2.a;
            l7_2 colors = m7_2.b(U0.b_2.a(2131099835, composer), U0.b_2.a(2131099835, composer), 0L, 0L, composer, 28);
            Z.H_2.c(SignerComposableSingletons.topBarTitle, null, l0.b_2.c(197660244, new DismissibleButtonContent(this.onConfirm), composer), l0.b_2.c(1865085373, new TopBarContent(this.viewModel, this.sheetState, this.textState, this.title, this.subtitle, this.onBack, this.onSave, this.scope), composer), 0.0f, null, colors, composer, 3462, 178);
        }
        return Unit.INSTANCE;
    }
}
