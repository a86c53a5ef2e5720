/*
 * Captures a title, a subtitle, an enabled flag and a click action, so
 * CycleActivityComponents.expandableHeader can be called again later from just a composer and a
 * changed value.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledComposeLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public LabeledComposeLambda(String title, String subtitle, boolean enabled, Function0 onClick, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Flags gets its lowest bit set before T0_2.a, for example 8 becomes 9. The other captured
        // values go to expandableHeader unchanged and in constructor order.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        CycleActivityComponents.expandableHeader(this.title, this.subtitle, this.enabled, this.onClick,
                (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
