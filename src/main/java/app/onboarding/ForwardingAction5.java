package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0 and calls it on invoke. It drops the wrapped result and always returns Unit.
 */
public final class ForwardingAction5 implements Function0 {
    public final Function0 action;

    public ForwardingAction5(Function0 function0) {
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
