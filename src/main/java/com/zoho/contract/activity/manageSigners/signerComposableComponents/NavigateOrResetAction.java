package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.navigation.signNavigation.Screen;
import com.zoho.contract.navigation.signNavigation.ScreenNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type of target depends on kind. Kind 0 needs a androidx.navigation.NavController and navigates to ContactsScreen; other
 * kinds need a androidx.compose.runtime.MutableState and set it to false. A mismatch throws ClassCastException.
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
                ScreenNavigation.navigate((androidx.navigation.NavController) this.target, screen);
                return Unit.INSTANCE;
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
