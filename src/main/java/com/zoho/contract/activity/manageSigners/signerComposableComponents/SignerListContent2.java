/*
 * Stores every argument of one SignerComposablesKt.SignerItem call, including an f.m_2 value and
 * four callbacks, and makes the call when invoked with a composer, ignoring the second argument.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerListContent2 implements Function2 {
    public final f.m_2 onContactPicked;
    public final boolean isLoading;
    public final int count;
    public final AddOrEditSignersList signer;
    public final boolean isSelected;
    public final Function0 onConfirm;
    /**
     * onChange is the only one-argument callback; onConfirm, onCancel and onDismiss take no
     * arguments.
     */
    public final Function1 onChange;
    public final boolean isEnabled;
    public final Function0 onCancel;
    public final String label;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * The argument order here is the order the values are handed to SignerItem below, so the two
     * must be kept in step.
     */
    public SignerListContent2(f.m_2 onContactPicked, boolean isLoading, int count, AddOrEditSignersList signer, boolean isSelected, Function0 onConfirm, Function1 onChange, boolean isEnabled, Function0 onCancel, String label, Function0 onDismiss, int changedFlags, int changedFlags2, int defaultFlags) {
        this.onContactPicked = onContactPicked;
        this.isLoading = isLoading;
        this.count = count;
        this.signer = signer;
        this.isSelected = isSelected;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.isEnabled = isEnabled;
        this.onCancel = onCancel;
        this.label = label;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // changedFlags has its lowest bit set before d0.T0_2.a, so 0 goes in as 1; changedFlags2
        // goes through d0.T0_2.a unchanged and defaultFlags is passed raw.
        SignerComposablesKt.SignerItem(onContactPicked, isLoading, count, signer, isSelected, onConfirm, onChange, isEnabled, onCancel, label, onDismiss, $composer, d0.T0_2.a(changedFlags | 1), d0.T0_2.a(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
