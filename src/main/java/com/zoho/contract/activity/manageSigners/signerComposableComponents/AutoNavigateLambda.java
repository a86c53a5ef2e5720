/*
 * Captures a contact, a content function, a key and a flag word, and calls
 * ContactComposablesKt.ContactItem with them each time it is invoked with a composer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoNavigateLambda implements Function2 {

    public final Contact contact;
    public final Function2 content;
    public final Object key;
    public final int changed;

    public AutoNavigateLambda(Contact contact, Function2 function2, Object obj, int i) {
        this.contact = contact;
        this.content = function2;
        this.key = obj;
        this.changed = i;
    }

    /**
     * The incoming Integer is read only to check its type. The flag passed on has its lowest bit
     * forced on, so 0 becomes 1.
     */
    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composer = (d0.m_2) obj;
        ((Integer) obj2).intValue();
        ContactComposablesKt.ContactItem(this.contact, this.content, this.key, composer, d0.T0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
