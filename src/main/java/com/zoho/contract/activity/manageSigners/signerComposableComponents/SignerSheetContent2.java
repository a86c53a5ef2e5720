/*
 * A Function2 that, unless the low-bit test on changed skips it, calls Z.H_2.c with
 * PageComposables.titleContent, two l0.a_2 values made through l0.b_2.c, and a colors value from
 * m7_2.b given white twice. The navigation value wraps a new SignerCloseSheet over navController,
 * and the actions value wraps a new TopAppBarAction over onClose, isVisible, dataState and
 * flagState, so those fields reach Z.H_2.c only through these objects. All five fields are final
 * and set once by the constructor.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.l7_2;
import Z.m7_2;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerSheetContent2 implements Function2 {

    public final androidx.navigation.NavController navController;
    public final Function0<Unit> onClose;
    public final d0.J1_2<Boolean> isVisible;
    public final androidx.compose.runtime.MutableState dataState;
    public final androidx.compose.runtime.MutableState<Boolean> flagState;

    public SignerSheetContent2(androidx.navigation.NavController navController, Function0 onClose, d0.J1_2 isVisible, androidx.compose.runtime.MutableState dataState, androidx.compose.runtime.MutableState flagState) {
        this.navController = navController;
        this.onClose = onClose;
        this.isVisible = isVisible;
        this.dataState = dataState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            float defaultDimension = m7_2.a;
            long color = U0.b_2.a(R.color.white, composer);
            // White is resolved twice, once through the local color and once inline, and both go
            // in as the first two arguments.
            l7_2 barColors = m7_2.b(color, U0.b_2.a(R.color.white, composer), 0L, 0L, composer, 28);
            l0.a_2 titleContent = PageComposables.titleContent;
            androidx.navigation.NavController controller = this.navController;
            l0.a_2 navigationIcon = l0.b_2.c(-361405428, new SignerCloseSheet(controller), composer);
            l0.a_2 actions = l0.b_2.c(1400421429, new TopAppBarAction(this.onClose, this.isVisible, this.dataState, this.flagState), composer);
            Z.H_2.c(titleContent, null, navigationIcon, actions, 0.0F, null, barColors, composer, 3462, 178);
        }
        return Unit.INSTANCE;
    }
}
