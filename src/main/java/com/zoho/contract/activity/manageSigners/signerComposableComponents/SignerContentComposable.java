/*
 * Composable lambda object that stores a SignersViewModel, a NavController, a signer id string, a
 * boolean and the changed flags. On each call it forwards them with the composer to
 * SignerScreenHost.showSigners.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.viewmodel.SignersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerContentComposable implements Function2<d0.m_2, Integer, Unit> {
    public final SignersViewModel signerModel;
    public final androidx.navigation.NavController signerState;
    public final String userSignerId;
    public final boolean userSignerType;
    public final int changed;

    /**
     * The constructor takes changed first and signerModel third, which differs from the field
     * order, so callers must follow this parameter order.
     */
    public SignerContentComposable(int changed, androidx.navigation.NavController signerState, SignersViewModel signerModel, String userSignerId, boolean userSignerType) {
        this.signerModel = signerModel;
        this.signerState = signerState;
        this.userSignerId = userSignerId;
        this.userSignerType = userSignerType;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(d0.m_2 composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        // The incoming int is unused, changed | 1 passed through d0.T0_2.a goes first, and the
        // composer sits between the model and the id.
        SignerScreenHost.showSigners(d0.T0_2.a(this.changed | 1), this.signerState, this.signerModel, composer, this.userSignerId, this.userSignerType);
    }
}
