/*
 * Forwards a stored one-argument content function to ManageSignersComposables.dateSelectionField
 * when invoked with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerPanelContent implements Function2 {
    public final Function1 content;
    public final int changedFlags;

    /**
     * The constructor takes the flags before the content function, the reverse of the call order
     * below.
     */
    public SignerPanelContent(int changedFlags, Function1 content) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // The lowest bit is set before d0.T0_2.a; the second argument is unused.
        int $dirty = d0.T0_2.a(this.changedFlags | 1);
        ManageSignersComposables.dateSelectionField(this.content, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
