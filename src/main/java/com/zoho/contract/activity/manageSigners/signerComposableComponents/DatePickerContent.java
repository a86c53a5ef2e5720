/*
 * Holds the arguments of one ManageSignersComposables.showDatePicker call so that the same call
 * can be made from a function that is given only a composer and a second argument.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerContent implements Function2 {
    public final Function3 onDateSelected;
    public final Function0 onDismiss;
    public final long initialMillis;
    /**
     * Nullable, unlike initialMillis, and passed through unchanged.
     */
    public final Long selectedMillis;
    public final int changedFlags;

    public DatePickerContent(Function3 onDateSelected, Function0 onDismiss, long initialMillis, Long selectedMillis, int changedFlags) {
        this.onDateSelected = onDateSelected;
        this.onDismiss = onDismiss;
        this.initialMillis = initialMillis;
        this.selectedMillis = selectedMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // The second argument is ignored; the stored changedFlags has its lowest bit set before
        // d0.T0_2.a, so 4 goes in as 5.
        ManageSignersComposables.showDatePicker(this.onDateSelected, this.onDismiss, this.initialMillis, this.selectedMillis, $composer, d0.T0_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
