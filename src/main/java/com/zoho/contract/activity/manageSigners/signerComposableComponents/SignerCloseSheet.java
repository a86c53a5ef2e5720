/*
 * Casts arg1 to d0.m_2 and, unless the early check below short-circuits, obtains a ShowFlagAction
 * over the stored navigator. It passes that action with PageComposables.iconContent, 196608 and 30
 * to Z.p3_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.approvals.ui.ShowFlagAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerCloseSheet implements Function2 {
    public final androidx.navigation.NavController navigator;

    public SignerCloseSheet(androidx.navigation.NavController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.m_2 composer = (d0.m_2) arg1;
        // For example, arg2 = 2 gives 2 & 3 = 2, so if composer.t() is true only composer.y()
        // runs. For arg2 = 0, 1 or 3, composer.t() is never called and the else branch runs.
        if ((((Number) arg2).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            composer.K(1347568415);
            androidx.navigation.NavController navigator = this.navigator;
            boolean changed = composer.l(navigator);
            Object rememberedValue = composer.f();
            // A new ShowFlagAction with argument 2 is built and stored with composer.D only when
            // composer.l(navigator) is true or composer.f() returned d0.m_2.a_2.a. Otherwise the
            // value from composer.f() is reused.
            if (changed || rememberedValue == d0.m_2.a_2.a) {
                rememberedValue = new ShowFlagAction(navigator, 2);
                composer.D(rememberedValue);
            }
            Function0<Unit> onClose = (Function0) rememberedValue;
            composer.C();

            Z.p3_2.a(
                    onClose,
                    null,
                    false,
                    null,
                    null,
                    PageComposables.iconContent,
                    composer,
                    196608,
                    30
            );
        }
        return Unit.INSTANCE;
    }
}
