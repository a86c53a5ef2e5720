/*
 * A Function0 whose invoke does nothing and returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction4 implements Function0 {
    public EmptyAction4() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
