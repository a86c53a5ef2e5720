/*
 * Composable lambda object that keeps an H3.g_2, a List, two Function1 callbacks and the changed
 * flags. On each call it forwards them with the composer to
 * SignerListComposables2.renderSignerList.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerListComposable implements Function2<d0.m_2, Integer, Unit> {
    public final H3.g_2 signerListState;
    public final List signerItem;
    public final Function1 signerState;
    public final Function1 updateSignerState;
    public final int changed;

    public SignerListComposable(H3.g_2 signerListState, List signerItem, Function1 signerState, Function1 updateSignerState, int changed) {
        this.signerListState = signerListState;
        this.signerItem = signerItem;
        this.signerState = signerState;
        this.updateSignerState = updateSignerState;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(d0.m_2 composer, Integer num) {
        // Unboxes the Integer, so a null throws NullPointerException before delegation.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        // The incoming int is ignored, and changed | 1 sets bit 0 (changed 6 becomes 7) before
        // d0.T0_2.a.
        SignerListComposables2.renderSignerList(this.signerListState, this.signerItem, this.signerState, this.updateSignerState, composer, d0.T0_2.a(this.changed | 1));
    }
}
