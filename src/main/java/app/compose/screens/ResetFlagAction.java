/*
 * No-argument action that sets the given mutable state to false on every call, so repeated calls
 * leave it false.
 */
package app.compose.screens;

import d0.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState flagState;

    public ResetFlagAction(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
