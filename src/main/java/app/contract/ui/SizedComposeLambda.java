/*
 * Captures a size and flags, so CycleActivityComponents.verticalSpacer can be called again later
 * with the same size.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComposeLambda implements Function2 {
    public final float size;
    public final int flags;

    public SizedComposeLambda(float size, int flags) {
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // For example, flags 4 is passed to T0_2.a as 5.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        CycleActivityComponents.verticalSpacer(this.size, (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
