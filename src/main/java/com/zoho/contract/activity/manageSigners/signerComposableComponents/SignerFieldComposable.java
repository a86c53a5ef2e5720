/*
 * Calls SignerListComposables.SignerSectionHeader again with the captured enabled, label and
 * onValueChange values. The incoming changed argument is unboxed but ignored. Instead, the stored
 * $$changed is ORed with 1 and passed through d0.T0_2.a, so a stored 6 becomes 7 before that call.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerFieldComposable implements Function2 {

    public final boolean $enabled;
    public final String $label;
    public final Function1 $onValueChange;
    public final int $$changed;

    public SignerFieldComposable(boolean enabled, String label, Function1 onValueChange, int changed) {
        this.$enabled = enabled;
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        SignerListComposables.SignerSectionHeader(this.$enabled, this.$label, this.$onValueChange, (d0.m_2) composer, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
