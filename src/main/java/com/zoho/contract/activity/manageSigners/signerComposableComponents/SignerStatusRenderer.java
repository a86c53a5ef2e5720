/*
 * Forwards stored navigator, signerState, label and isEnabled to
 * SignerRowContent.ManageSignersContent. It also passes the adjusted flags and arg1 cast to
 * d0.m_2.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.viewmodel.SignersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerStatusRenderer implements Function2 {
    public final androidx.navigation.NavController navigator;
    public final SignersViewModel signerState;
    public final int flags;
    public final String label;
    public final boolean isEnabled;

    public SignerStatusRenderer(int flags, androidx.navigation.NavController navigator, SignersViewModel signerState, String label, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.signerState = signerState;
        this.navigator = navigator;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ((Integer) arg2).getClass();
        d0.m_2 composer = (d0.m_2) arg1;
        int changed = d0.T0_2.a(flags | 1);
        androidx.navigation.NavController navigator = this.navigator;
        String label = this.label;
        boolean isEnabled = this.isEnabled;
        // The order passed is changed, navigator, signerState, composer, label, isEnabled, which
        // differs from this constructor's order. Here changed is flags | 1 run through d0.T0_2.a;
        // for example, 8 becomes 9 first.
        SignerRowContent.ManageSignersContent(changed, navigator, signerState, composer, label, isEnabled);
        return Unit.INSTANCE;
    }
}
