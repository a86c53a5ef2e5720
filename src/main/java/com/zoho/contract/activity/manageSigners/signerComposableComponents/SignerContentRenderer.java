/*
 * Adapts stored signerState, navigator, title and flags to a two-argument call. Invoke casts arg1
 * to d0.m_2 and forwards everything to SignerComposables.renderManageSignersScreen.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.viewmodel.SignersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerContentRenderer implements Function2 {
    public final int flags;
    public final SignersViewModel signerState;
    public final String title;
    public final androidx.navigation.NavController navigator;

    public SignerContentRenderer(SignersViewModel signerState, androidx.navigation.NavController navigator, String title, int flags) {
        this.signerState = signerState;
        this.navigator = navigator;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ((Integer) arg2).intValue();
        d0.m_2 composer = (d0.m_2) arg1;
        // flags | 1 sets bit 0 before d0.T0_2.a; for example, 4 becomes 5.
        int changed = d0.T0_2.a(flags | 1);
        SignerComposables.renderManageSignersScreen(signerState, navigator, title, composer, changed);
        return Unit.INSTANCE;
    }
}
