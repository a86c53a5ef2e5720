/*
 * Holds one signer row's inputs (the imageLoader value, an AddOrEditSignersList, edit and delete
 * callbacks, and a flag word) and calls SignerListComposables.renderSignerItem with them on each
 * call.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerItemUpdateBlock implements Function2 {

    public final H3.g_2 imageLoader;
    public final AddOrEditSignersList signer;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final int changed;

    /**
     * The signer is stored by reference, so later changes to that same object, such as a new group
     * number, are visible the next time this is invoked.
     */
    public SignerItemUpdateBlock(H3.g_2 imageLoader, AddOrEditSignersList addOrEditSignersList, Function0 function0, Function0 function02, int i) {
        this.imageLoader = imageLoader;
        this.signer = addOrEditSignersList;
        this.onEdit = function0;
        this.onDelete = function02;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changed is set before it is passed on, for example 2 becomes 3.
        SignerListComposables.renderSignerItem(this.imageLoader, this.signer, this.onEdit, this.onDelete, composer, d0.T0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
