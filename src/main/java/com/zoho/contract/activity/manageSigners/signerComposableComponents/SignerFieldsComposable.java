/*
 * Composable lambda that forwards its captured values to SignerBottomBarKt.SignerActionBar: two
 * flags, name and email, the view model, an optional order, the NavController and two callbacks.
 * The composer comes from the first invoke argument; the second must be an Integer, but its value
 * is not used.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.contract.viewmodel.SignersViewModel;

public final class SignerFieldsComposable implements Function2 {
    public final boolean isRequired;
    public final boolean isEnabled;
    public final String name;
    public final String email;
    public final SignersViewModel viewModel;
    /**
     * Boxed Integer, so null is allowed and forwarded unchanged.
     */
    public final Integer order;
    public final androidx.navigation.NavController navController;
    public final Function0 onDone;
    public final Function1 onChange;
    public final int flags;

    public SignerFieldsComposable(boolean z, boolean z2, String str, String str2, SignersViewModel signersViewModel, Integer num, androidx.navigation.NavController navController, Function0 function0, Function1 function1, int i) {
        this.isRequired = z;
        this.isEnabled = z2;
        this.name = str;
        this.email = str2;
        this.viewModel = signersViewModel;
        this.order = num;
        this.navController = navController;
        this.onDone = function0;
        this.onChange = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // flags | 1 sets bit 0 of the captured mask; e.g., 0 becomes 1 and 8 becomes 9.
        SignerBottomBarKt.SignerActionBar(this.isRequired, this.isEnabled, this.name, this.email, this.viewModel, this.order, this.navController, this.onDone, this.onChange, (d0.m_2) obj, d0.T0_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
