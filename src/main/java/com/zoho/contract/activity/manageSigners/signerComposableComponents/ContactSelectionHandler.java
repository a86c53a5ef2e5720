package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactSelectionHandler implements Function1 {
    public final SignerFieldsUpdater onContactSelected;
    public final androidx.navigation.NavBackStackEntry contactViewModel;

    public ContactSelectionHandler(SignerFieldsUpdater onContactSelected, androidx.navigation.NavBackStackEntry contactViewModel) {
        this.onContactSelected = onContactSelected;
        this.contactViewModel = contactViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Pair data = (Pair) value;
        // A null pair is ignored, so neither the callback nor the "contactData" call runs
        if (data != null) {
            String first = (String) data.component1();
            // Both components must be Strings or null; any other type throws ClassCastException
            String second = (String) data.component2();
            onContactSelected.invoke(first, second);
            contactViewModel.b().c("contactData");
        }
        return Unit.INSTANCE;
    }
}
