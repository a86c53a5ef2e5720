/*
 * Stateless no-op action; the shared INSTANCE can be reused, since invoke only returns
 * Unit.INSTANCE.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public final static EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}
