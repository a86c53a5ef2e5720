/*
 * Callback that, on every invoke, asks ScreenNavigation to move the captured NavController to the
 * Screen.ContactsScreen singleton; only those two arguments are passed.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.navigation.signNavigation.Screen;
import com.zoho.contract.navigation.signNavigation.ScreenNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToScreenAction implements Function0<Unit> {
    /**
     * Kept for the lifetime of this callback and used on each call.
     */
    public final androidx.navigation.NavController navController;
    public NavigateToScreenAction(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        ScreenNavigation.navigate(navController, Screen.ContactsScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
