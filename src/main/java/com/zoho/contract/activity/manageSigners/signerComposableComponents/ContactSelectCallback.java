/*
 * Binds one contact to a two-argument selection callback so it can be passed where a no-argument
 * click handler is expected.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactSelectCallback implements Function0 {

    public final Function2 onSelect;
    public final Contact contact;

    public ContactSelectCallback(Function2 function2, Contact contact) {
        this.onSelect = function2;
        this.contact = contact;
    }

    public final Object invoke() {
        Contact contact = this.contact;
        // Passes the name first and the email second, both read from the contact at call time
        // rather than at construction.
        onSelect.invoke(contact.getName(), contact.getEmail());
        return Unit.INSTANCE;
    }
}
