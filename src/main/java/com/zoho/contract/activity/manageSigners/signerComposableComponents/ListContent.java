/*
 * Calls ContactComposablesKt.ContactList with a captured list and per-item content function each
 * time it is invoked with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {

    public final List items;
    public final Function2 itemContent;
    public final int changed;

    /**
     * The flag word comes first in this constructor but last in the call it feeds, and its lowest
     * bit is set before use.
     */
    public ListContent(int i, List list, Function2 function2) {
        this.items = list;
        this.itemContent = function2;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Integer) obj2).intValue();
        ContactComposablesKt.ContactList(this.items, this.itemContent, composer, d0.T0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
