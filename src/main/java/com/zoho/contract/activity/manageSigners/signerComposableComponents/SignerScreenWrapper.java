/*
 * Hands a stored NavController to ContactPickerScreenKt.ContactPickerScreen whenever it is invoked
 * with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerScreenWrapper implements Function2 {
    public final androidx.navigation.NavController signerViewModel;
    public final int changedFlags;

    public SignerScreenWrapper(androidx.navigation.NavController signerViewModel, int changedFlags) {
        this.signerViewModel = signerViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // The stored flags get their lowest bit set before d0.T0_2.a, so 2 goes in as 3; the
        // second argument is not read.
        int $dirty = d0.T0_2.a(this.changedFlags | 1);
        ContactPickerScreenKt.ContactPickerScreen(this.signerViewModel, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
