/*
 * Keeps the eighteen constructor values of one SignerListComposables2.renderSignerDetails call and
 * makes that call when invoked with a composer, so the composable can be called again with
 * identical inputs; the second invoke argument is not read.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerFormContent implements Function2 {
    public final boolean enabled;
    public final H3.g_2 signerState;
    public final String title;
    public final long signerId;
    public final String email;
    public final String name;
    public final int position;
    public final boolean required;
    public final boolean editable;
    public final int maxCount;
    public final Function0 onClick;
    public final Function0 onDelete;
    public final Function0 onEdit;
    /**
     * onSelect is the only callback here that takes an argument; the other four take none.
     */
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * The three int fields are flags that are passed through, not read, by this class.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public SignerFormContent(boolean enabled, H3.g_2 signerState, String title, long signerId, String email, String name, int position, boolean required, boolean editable, int maxCount, Function0 onClick, Function0 onDelete, Function0 onEdit, Function1 onSelect, Function0 onDismiss, int changedFlags, int changedFlags2, int defaultFlags) {
        this.enabled = enabled;
        this.signerState = signerState;
        this.title = title;
        this.signerId = signerId;
        this.email = email;
        this.name = name;
        this.position = position;
        this.required = required;
        this.editable = editable;
        this.maxCount = maxCount;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // Only changedFlags gets its lowest bit forced on before d0.T0_2.a; changedFlags2 goes
        // through d0.T0_2.a unchanged and defaultFlags is passed raw. For example changedFlags 6
        // goes in as 7, while changedFlags2 6 goes in as 6.
        SignerListComposables2.renderSignerDetails(enabled, signerState, title, signerId, email, name, position, required, editable, maxCount, onClick, onDelete, onEdit, onSelect, onDismiss, $composer, d0.T0_2.a(changedFlags | 1), d0.T0_2.a(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
