/*
 * Consumes a contact pair read back through a navigation back stack entry, forwards both strings
 * to a callback and then clears the stored entry.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactSelectionHandler implements Function1<Pair<String, String>, Unit> {
    public final Function2<String, String, Unit> onContactSelected;
    public final androidx.navigation.NavBackStackEntry contactViewModel;

    public ContactSelectionHandler(Function2<String, String, Unit> onContactSelected, androidx.navigation.NavBackStackEntry contactViewModel) {
        this.onContactSelected = onContactSelected;
        this.contactViewModel = contactViewModel;
    }

    @Override
    public final Unit invoke(Pair<String, String> data) {
        // A null pair means nothing was stored, so neither the callback nor the removal runs.
        if (data != null) {
            String first = data.component1();
            String second = data.component2();
            onContactSelected.invoke(first, second);
            // Removal comes after the callback, so the pair is forwarded first; afterwards a read
            // of the "contactData" key in this entry's saved state finds nothing.
            contactViewModel.getSavedStateHandle().remove("contactData");
        }
        return Unit.INSTANCE;
    }
}
