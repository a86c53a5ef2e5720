/*
 * Composable lambda object that forwards the two stored callbacks, the composer and a value
 * derived from the stored changed flags to SignerListComposables2.showRepUserMenu.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerActionComposable implements Function2<d0.m_2, Integer, Unit> {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int changed;

    public SignerActionComposable(Function0 onPrimary, Function0 onSecondary, int changed) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(d0.m_2 composer, Integer num) {
        // Unboxes the Integer and delegates, so a null argument throws NullPointerException.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        // The incoming i is ignored, and changed | 1 forces bit 0 on (4 becomes 5) before the
        // value goes through d0.T0_2.a.
        SignerListComposables2.showRepUserMenu(this.onPrimary, this.onSecondary, composer, d0.T0_2.a(this.changed | 1));
    }
}
