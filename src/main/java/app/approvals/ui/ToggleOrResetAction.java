/*
 * Holds either a boolean MutableState or a ResetIntentAction in one Object field and, by variant,
 * flips the state or invokes the action.
 */
package app.approvals.ui;

import app.onboarding.ResetIntentAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleOrResetAction implements Function0 {
    public final int variant;
    /**
     * Its type must match the variant: a MutableState of Boolean for 0 and a ResetIntentAction
     * otherwise, or the cast throws.
     */
    public final Object $element;

    public ToggleOrResetAction(Object element, int variant) {
        this.variant = variant;
        $element = element;
    }

    @Override
    public final Object invoke() {
        // 0 flips a boolean state; any other variant runs the wrapped action.
        switch (variant) {
            case 0:
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) $element;
                // XOR with true negates the value: false becomes true and true becomes false.
                state.setValue(Boolean.valueOf(true ^ ((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                ResetIntentAction resetIntentAction = (ResetIntentAction) $element;
                resetIntentAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
