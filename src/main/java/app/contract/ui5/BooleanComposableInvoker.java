/*
 * Replays ActivityDetailKt.showIndicator with the stored boolean and the composer from the first
 * argument. Flags are the stored changedFlags with bit zero set, so 0 becomes 1, passed through
 * d0.T0_2.a.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanComposableInvoker implements Function2 {
    public final boolean enabled;
    public final int changedFlags;

    public BooleanComposableInvoker(boolean enabled, int changedFlags) {
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).intValue();
        int updatedFlags = d0.T0_2.a(changedFlags | 1);
        ActivityDetailKt.showIndicator(enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
