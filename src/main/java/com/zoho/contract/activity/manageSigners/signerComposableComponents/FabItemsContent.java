/*
 * Captures a modifier, an item list, a FABItem1, two callbacks and a flag word, and passes them to
 * FabMenu.SignerFabMenu each time it is invoked with a composer. The fields are fixed at
 * construction, so a changed list or item needs a new instance.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FabItemsContent implements Function2 {

    public final androidx.compose.ui.g_2 modifier;
    public final List items;
    public final FABItem1 fabItem;
    public final Function1 onItemSelected;
    public final Function1 onToggle;
    public final int changedFlags;

    public FabItemsContent(androidx.compose.ui.g_2 modifier, List list, FABItem1 fABItem, Function1 function1, Function1 function12, int i) {
        this.modifier = modifier;
        this.items = list;
        this.fabItem = fABItem;
        this.onItemSelected = function1;
        this.onToggle = function12;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Integer) obj2).getClass(); // NPE check
        // changedFlags has its lowest bit forced on (for example, 6 becomes 7) before going
        // through d0.T0_2.a.
        int updateChangedFlags = d0.T0_2.a(this.changedFlags | 1);
        androidx.compose.ui.g_2 modifier = this.modifier;
        List list = this.items;
        FABItem1 fABItem = this.fabItem;
        Function1 function1 = this.onItemSelected;
        Function1 function12 = this.onToggle;
        // The argument order must match SignerFabMenu: modifier, items, item, selection callback,
        // toggle callback, composer, then flags.
        FabMenu.SignerFabMenu(modifier, list, fABItem, function1, function12, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
