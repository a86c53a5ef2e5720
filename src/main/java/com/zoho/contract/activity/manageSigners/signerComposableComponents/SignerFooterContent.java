/*
 * Captures everything ManageSignersComposables.manageSignersScreen needs (a SignersViewModel, a
 * B2.a0_2 value, two strings, three callbacks and a flag word) and calls it each time it is
 * invoked with a composer. All fields are set once in the constructor, so a screen with different
 * texts or callbacks needs a new instance.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.contract.viewmodel.SignersViewModel;

public final class SignerFooterContent implements Function2 {

    public final SignersViewModel viewModel;

    public final B2.a0_2 screenNavigator;

    public final String primaryText;

    public final String secondaryText;

    public final Function0 onBack;

    public final Function0 onSave;

    public final Function0 onDismiss;

    public final int changed;

    /**
     * Parameters are in the same order in which invoke passes them on, except that invoke inserts
     * the composer just before the flag.
     */
    public SignerFooterContent(
            SignersViewModel signersViewModel,
            B2.a0_2 screenNavigator,
            String primaryText,
            String secondaryText,
            Function0 onBack,
            Function0 onSave,
            Function0 onDismiss,
            int changed
    ) {
        this.viewModel = signersViewModel;
        this.screenNavigator = screenNavigator;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int updateChangedFlags = d0.T0_2.a(this.changed | 1);
        SignersViewModel signersViewModel = this.viewModel;
        String str = this.primaryText;
        String str2 = this.secondaryText;
        Function0 function0 = this.onBack;
        Function0 function02 = this.onSave;
        Function0 function03 = this.onDismiss;
        // The first argument is cast to d0.m_2 only here, so a wrong type fails at this call.
        ManageSignersComposables.manageSignersScreen(signersViewModel, this.screenNavigator, str, str2, function0, function02, function03, (d0.m_2) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
