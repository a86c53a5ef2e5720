/*
 * Callback that writes false into the captured shouldShowErrorDialog state and returns Unit.
 * Composables reading that state see the new value when they next recompose.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

public final class ClearFlagAction implements Function0 {
    public final MutableState $shouldShowErrorDialog$delegate;

    public ClearFlagAction(MutableState mutableState) {
        this.$shouldShowErrorDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$shouldShowErrorDialog$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
