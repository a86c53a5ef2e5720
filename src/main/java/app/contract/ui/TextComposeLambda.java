/*
 * Captures a text and flags, so CycleActivityComponents.optionalTextSection can be called again
 * later with the same text.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposeLambda implements Function2 {
    public final String text;
    public final int flags;

    public TextComposeLambda(String text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit is forced on, for example 0 becomes 1 before T0_2.a.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        CycleActivityComponents.optionalTextSection(this.text, (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
