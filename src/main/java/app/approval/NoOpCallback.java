/*
 * Empty Function0 returning Unit, used where a callback must be supplied but no action is wanted.
 */
package app.approval;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
