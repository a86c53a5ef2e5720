/*
 * Action whose invoke does no work and returns Unit.INSTANCE.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
