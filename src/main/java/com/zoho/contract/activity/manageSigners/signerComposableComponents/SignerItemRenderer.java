/*
 * Adapts stored signerState, navigator, a titleRes int and flags to a two-argument call. Invoke
 * forwards them, with arg1 cast to d0.m_2, to ManageSignersScreen.ManageSignersContent.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.viewmodel.SignersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerItemRenderer implements Function2 {
    public final androidx.navigation.NavController navigator;
    public final SignersViewModel signerState;
    public final int flags;
    public final int titleRes;

    public SignerItemRenderer(SignersViewModel signerState, androidx.navigation.NavController navigator, int titleRes, int flags) {
        this.signerState = signerState;
        this.navigator = navigator;
        this.titleRes = titleRes;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ((Integer) arg2).intValue();
        d0.m_2 composer = (d0.m_2) arg1;
        // flags | 1 forces bit 0 on before d0.T0_2.a; for example, 6 becomes 7 and 7 stays 7.
        int changed = d0.T0_2.a(flags | 1);
        ManageSignersScreen.ManageSignersContent(signerState, navigator, titleRes, composer, changed);
        return Unit.INSTANCE;
    }
}
