/*
 * Callback that does nothing and returns Unit, for callers that require a Function0.
 */
package app.counterparties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction0 implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
