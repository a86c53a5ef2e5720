/*
 * Runs one of two signer callbacks, chosen by a condition fixed at construction. The condition,
 * both callbacks and the signer are all captured when the object is built. Each invoke passes that
 * same signer to exactly one callback, onTrue or onFalse.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.viewmodel.AddOrEditSignersList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalSignerAction implements Function0<Unit> {
    public final Function1<AddOrEditSignersList, Unit> onTrue;
    public final boolean condition;
    public final AddOrEditSignersList signer;
    public final Function1<AddOrEditSignersList, Unit> onFalse;

    public ConditionalSignerAction(boolean condition, Function1<? super AddOrEditSignersList, Unit> onTrue, AddOrEditSignersList signer, Function1<? super AddOrEditSignersList, Unit> onFalse) {
        this.condition = condition;
        // The wildcard parameter types are narrowed by unchecked casts so the fields can be
        // invoked with the stored signer. No type check runs at this point.
        this.onTrue = (Function1<AddOrEditSignersList, Unit>) onTrue;
        this.signer = signer;
        this.onFalse = (Function1<AddOrEditSignersList, Unit>) onFalse;
    }

    @Override
    public final Unit invoke() {
        boolean condition = this.condition;
        AddOrEditSignersList signer = this.signer;
        // The condition is read from a final field, so every invoke of one instance takes the same
        // branch.
        if (condition) {
            onTrue.invoke(signer);
        } else {
            onFalse.invoke(signer);
        }
        return Unit.INSTANCE;
    }
}
