/*
 * An action that does nothing when invoked and returns Unit.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
