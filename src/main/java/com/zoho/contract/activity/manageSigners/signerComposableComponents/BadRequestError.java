/*
 * Calls SignerListScreenKt.SignerListScreen with a captured SignersViewModel and NavController
 * each time it is invoked with a composer. Nothing else is drawn or checked.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.contract.viewmodel.SignersViewModel;

public final class BadRequestError implements Function2 {

    public final SignersViewModel viewModel;
    public final androidx.navigation.NavController navController;
    public final int changed;

    /**
     * The constructor takes the flag, then the controller, then the view model, which is the
     * reverse of the field order, so callers must follow the parameter order.
     */
    public BadRequestError(int i, androidx.navigation.NavController navController, SignersViewModel signersViewModel) {
        this.viewModel = signersViewModel;
        this.navController = navController;
        this.changed = i;
    }

    /**
     * The lowest bit of changed is set before the value is passed on, for example 2 becomes 3.
     */
    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Integer) obj2).intValue();
        SignerListScreenKt.SignerListScreen(this.viewModel, this.navController, composer, d0.T0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
