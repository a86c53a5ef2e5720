package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.navigation.signNavigation.Screen;
import com.zoho.contract.navigation.signNavigation.ScreenNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type of target depends on kind. Kind 0 needs a B2.n_2 and navigates to ContactsScreen; other
 * kinds need a d0.u0_2 and set it to false. A mismatch throws ClassCastException.
 */
public final class NavigateOrResetAction implements Function0 {

    public final int kind;

    public final Object target;

    public NavigateOrResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Screen.ContactsScreen screen = Screen.ContactsScreen.INSTANCE;
                ScreenNavigation.navigate((B2.n_2) this.target, screen);
                return Unit.INSTANCE;
            default:
                ((d0.u0_2) this.target).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
