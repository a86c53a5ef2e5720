/*
 * Calls SignerUserListKt.EmptyUsersPlaceholder with its stored flags when invoked with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerHeaderContent implements Function2 {
    public final int changedFlags;

    public SignerHeaderContent(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // Here the flags come before the composer, and their lowest bit is set first.
        SignerUserListKt.EmptyUsersPlaceholder(d0.T0_2.a(this.changedFlags | 1), $composer);
        return Unit.INSTANCE;
    }
}
