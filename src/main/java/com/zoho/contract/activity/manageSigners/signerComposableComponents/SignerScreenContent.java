/*
 * Bundles the inputs of one SignerListComposables.SignerListContent call, namely two state
 * objects, an optional index, three lists, three flags and ten callbacks, and makes the call when
 * invoked with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.api.UrlProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerScreenContent implements Function2 {
    public final H3.g_2 signerState;
    public final UrlProvider itemsState;
    /**
     * selectedIndex is a boxed Integer, so it may be null, and it is passed on as is.
     */
    public final Integer selectedIndex;
    public final boolean isEditable;
    /**
     * The three List fields are passed on as given; nothing in this class reads or checks them.
     */
    public final List items;
    public final List selected;
    public final List errors;
    public final boolean isLoading;
    public final boolean isSubmitting;
    public final Function1 onAdd;
    public final Function1 onRemove;
    public final Function1 onEdit;
    public final Function1 onMove;
    public final Function1 onToggle;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final Function1 onShare;
    /**
     * onConfirm is the only two-argument callback; the other nine take one argument.
     */
    public final Function2 onConfirm;
    public final Function1 onError;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The parameter order here is the order the values are handed to SignerListContent below, so
     * the two must be kept in step.
     */
    public SignerScreenContent(H3.g_2 signerState, UrlProvider itemsState, Integer selectedIndex, boolean isEditable, List items, List selected, List errors, boolean isLoading, boolean isSubmitting, Function1 onAdd, Function1 onRemove, Function1 onEdit, Function1 onMove, Function1 onToggle, Function1 onSave, Function1 onCancel, Function1 onShare, Function2 onConfirm, Function1 onError, int changedFlags, int changedFlags2) {
        this.signerState = signerState;
        this.itemsState = itemsState;
        this.selectedIndex = selectedIndex;
        this.isEditable = isEditable;
        this.items = items;
        this.selected = selected;
        this.errors = errors;
        this.isLoading = isLoading;
        this.isSubmitting = isSubmitting;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onEdit = onEdit;
        this.onMove = onMove;
        this.onToggle = onToggle;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onShare = onShare;
        this.onConfirm = onConfirm;
        this.onError = onError;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // changedFlags has its lowest bit forced on before d0.T0_2.a and changedFlags2 is
        // converted unchanged; unlike SignerFormContent there is no raw defaults value, and the
        // second invoke argument is ignored.
        SignerListComposables.SignerListContent(signerState, itemsState, selectedIndex, isEditable, items, selected, errors, isLoading, isSubmitting, onAdd, onRemove, onEdit, onMove, onToggle, onSave, onCancel, onShare, onConfirm, onError, $composer, d0.T0_2.a(changedFlags | 1), d0.T0_2.a(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
