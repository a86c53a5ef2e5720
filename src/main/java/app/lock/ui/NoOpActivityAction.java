/*
 * Zero-argument function that does nothing and only returns Unit.
 */
package app.lock.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActivityAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
