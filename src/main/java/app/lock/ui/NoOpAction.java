/*
 * Kotlin zero-argument function that does nothing but return Unit, an empty callback.
 */
package app.lock.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
