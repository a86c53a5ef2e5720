/*
 * Handles a Boolean result in one of two ways, depending on screenId. With 0 and true, it
 * navigates the NavController to Screen.ContactsScreen. With any other id and true, it publishes a
 * fragment result under REFRESHPAGEKEY whose bundle maps REFRESHPAGE to true. A false value does
 * nothing in either branch, and both branches return Unit.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import android.os.Bundle;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.contract.navigation.signNavigation.Screen;
import com.zoho.contract.navigation.signNavigation.ScreenNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * screenId decides how target is cast. 0 expects a androidx.navigation.NavController, and any other value expects a
 * ContractDetailActivity. A mismatch fails with ClassCastException.
 */
public final class ScreenNavigationHandler implements Function1 {
    public final int screenId;
    public final Object target;

    public ScreenNavigationHandler(Object target, int screenId) {
        this.screenId = screenId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Object target = this.target;
        int screenId = this.screenId;
        // arg must be a non-null Boolean. Another type throws ClassCastException here, and null
        // throws NullPointerException at booleanValue.
        Boolean value = (Boolean) arg;
        switch (screenId) {
            case 0:
                if (value.booleanValue()) {
                    ScreenNavigationKt.navigate((androidx.navigation.NavController) target, Screen.ContactsScreen.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                int defaultFlag = ContractDetailActivity.DEFAULT_FLAG;
                if (value.booleanValue()) {
                    Bundle bundle = new Bundle();
                    // Listeners registered for REFRESHPAGEKEY on this activity's
                    // supportFragmentManager receive this bundle with REFRESHPAGE set to true.
                    bundle.putBoolean("REFRESHPAGE", true);
                    ((ContractDetailActivity) target).getSupportFragmentManager().setFragmentResult("REFRESHPAGEKEY", bundle);
                }
                return Unit.INSTANCE;
        }
    }
}
