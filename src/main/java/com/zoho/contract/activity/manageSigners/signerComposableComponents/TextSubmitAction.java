/*
 * Passes the label captured at construction to $onSubmit on each invoke. SignerInputContent
 * remembers one instance and rebuilds it when the label or the callback changes.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextSubmitAction implements Function0 {

    public final Function1 $onSubmit;
    public final String $label;

    public TextSubmitAction(String label, Function1 onSubmit) {
        this.$onSubmit = onSubmit;
        this.$label = label;
    }

    @Override
    public final Object invoke() {
        this.$onSubmit.invoke(this.$label);
        return Unit.INSTANCE;
    }
}
