/*
 * A no-argument action that pops the back stack of the captured NavController; SignerTopBar
 * remembers one of these as its handler.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelPAction implements Function0 {
    public final androidx.navigation.NavController viewModel;

    public ViewModelPAction(androidx.navigation.NavController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.popBackStack();
        return Unit.INSTANCE;
    }
}
