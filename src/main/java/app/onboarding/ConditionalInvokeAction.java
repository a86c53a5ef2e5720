/*
 * Click guard that runs the captured click action only when shouldAnimate is false, so taps do
 * nothing while that flag is set. It returns Unit either way.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final boolean $shouldAnimate;
    public final Function0 $onClick;

    public ConditionalInvokeAction(boolean z, Function0 function0) {
        this.$shouldAnimate = z;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke() {
        if (!this.$shouldAnimate) {
            this.$onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
