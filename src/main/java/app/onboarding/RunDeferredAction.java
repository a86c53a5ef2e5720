/*
 * Remove callback that invokes the captured onRemoveAction each time it is called and returns
 * Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunDeferredAction implements Function0 {
    public final Function0 $onRemoveAction;

    public RunDeferredAction(Function0 function0) {
        this.$onRemoveAction = function0;
    }

    @Override
    public final Object invoke() {
        this.$onRemoveAction.invoke();
        return Unit.INSTANCE;
    }
}
