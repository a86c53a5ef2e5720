/*
 * Stores the colors, enabled flag and changed flags for one SignerComposables.renderStatusIcon
 * call and makes that call when invoked with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.o6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerCheckboxContent implements Function2 {
    public final o6_2 colors;
    public final boolean enabled;
    public final int changedFlags;

    public SignerCheckboxContent(o6_2 colors, boolean enabled, int changedFlags) {
        this.colors = colors;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // The stored flags get their lowest bit set before d0.T0_2.a, so 2 goes in as 3; the
        // second invoke argument is not used.
        int $dirty = d0.T0_2.a(this.changedFlags | 1);
        SignerComposables.renderStatusIcon(this.colors, this.enabled, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
