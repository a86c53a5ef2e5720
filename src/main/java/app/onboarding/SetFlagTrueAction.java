/*
 * Callback that writes true into the captured shouldShowErrorDialog state and returns Unit.
 * Composables reading that state pick up the change on recomposition.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class SetFlagTrueAction implements Function0 {
    public final MutableState $shouldShowErrorDialog$delegate;

    public SetFlagTrueAction(MutableState mutableState) {
        this.$shouldShowErrorDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$shouldShowErrorDialog$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
