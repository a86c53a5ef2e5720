/*
 * Records which signer slot is being filled and opens the contacts screen. Invoke boxes the stored
 * index into _group on the view model, then navigates the NavController to Screen.ContactsScreen.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.navigation.signNavigation.Screen;
import com.zoho.contract.navigation.signNavigation.ScreenNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.contract.viewmodel.SignersViewModel;

public final class NavigateToSignerAction implements Function0<Unit> {

    public final SignersViewModel $viewModel;
    public final int $$this$apply;
    public final androidx.navigation.NavController $navController;

    /**
     * The arguments arrive as index, navController, viewModel, which differs from the order the
     * fields are declared in, so callers must pass them in this order.
     */
    public NavigateToSignerAction(int index, androidx.navigation.NavController navController, SignersViewModel viewModel) {
        this.$viewModel = viewModel;
        this.$$this$apply = index;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        Integer intValue = this.$$this$apply;
        // The index is written to _group before navigating to the contacts screen, so the two steps
        // always happen in this order.
        this.$viewModel._group.setValue(intValue);
        ScreenNavigationKt.navigate(this.$navController, Screen.ContactsScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
