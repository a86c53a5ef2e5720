/*
 * Captures the arguments for one SignerUserListKt.SelectedUsersPanel call and makes it when
 * invoked with a composer, ignoring the second argument.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.api.UrlProvider;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerDialogContent implements Function2 {
    public final UrlProvider itemsState;
    public final List items;
    public final AddOrEditSignersList signer;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * The constructor's onDismiss parameter is the value stored in onSelect.
     */
    public SignerDialogContent(UrlProvider itemsState, List items, AddOrEditSignersList signer, Function1 onEdit, Function1 onDelete, Function1 onDismiss, int changedFlags) {
        this.itemsState = itemsState;
        this.items = items;
        this.signer = signer;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSelect = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // Arguments go in field order, so onSelect, which holds the onDismiss passed in, is sixth;
        // changedFlags gets its lowest bit set before d0.T0_2.a.
        SignerUserListKt.SelectedUsersPanel(itemsState, items, signer, onEdit, onDelete, onSelect, $composer, d0.T0_2.a(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
