/*
 * No-argument action that reads the current values of two mutable states when invoked and forwards
 * them as an Account2 and a String to a two-argument callback. The states are read at call time,
 * so changes made to them after construction are seen.
 */
package app.compose.screens;

import d0.MutableState;

import eb.Account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChartDataAction implements Function0 {
    public final MutableState accountState;
    public final MutableState nameState;
    public final Function2 onSelect;

    public ChartDataAction(Function2 onSelect, MutableState accountState, MutableState nameState) {
        this.onSelect = onSelect;
        this.accountState = accountState;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke() {
        // These casts throw ClassCastException if the states hold values of other types; null
        // values pass through to onSelect as null.
        Account2 account = (Account2) accountState.getValue();
        String name = (String) nameState.getValue();
        this.onSelect.invoke(account, name);
        return Unit.INSTANCE;
    }
}
