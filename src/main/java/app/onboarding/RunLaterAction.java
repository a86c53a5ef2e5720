/*
 * Retry callback that invokes the captured onRetryAction each time it is called and returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunLaterAction implements Function0 {
    public final Function0 $onRetryAction;

    public RunLaterAction(Function0 function0) {
        this.$onRetryAction = function0;
    }

    @Override
    public final Object invoke() {
        this.$onRetryAction.invoke();
        return Unit.INSTANCE;
    }
}
