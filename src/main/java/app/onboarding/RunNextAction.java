/*
 * Click callback that forwards each invocation to the captured click action and returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunNextAction implements Function0 {
    public final Function0 $onClick;

    public RunNextAction(Function0 function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
