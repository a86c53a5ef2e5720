/*
 * Captures a modifier and flags, so CycleActivityComponents.noActivityMessage can run again later
 * with the same modifier.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposeLambda implements Function2 {
    public final androidx.compose.ui.g_2 modifier;
    public final int flags;

    public ModifierComposeLambda(androidx.compose.ui.g_2 modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // For example, flags 2 becomes 3 before T0_2.a; odd values are unchanged.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        CycleActivityComponents.noActivityMessage(this.modifier, (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
