/*
 * Empty zero-argument callback: invoking it has no effect and returns Unit.
 */
package app.lock.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    public NoOpCallback() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
