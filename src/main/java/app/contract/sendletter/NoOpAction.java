/*
 * Holds no state, so any instance can be shared and invoked repeatedly with the same empty result.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 no-op lambda (returns Unit)
public final class NoOpAction implements Function0 {
    public NoOpAction() {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

}
