/*
 * Captures a key and a no-argument content action, so CycleActivityComponents.viewDocumentRow can
 * run again later from just a composer.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyedComposeLambda implements Function2 {
    public final int key;
    public final Function0 content;
    public final int flags;

    /**
     * The parameter order is key, flags, content, which differs from the field order.
     */
    public KeyedComposeLambda(int key, int flags, Function0 content) {
        this.key = key;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Setting the lowest bit first means flags 2 is passed to T0_2.a as 3.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        CycleActivityComponents.viewDocumentRow(this.key, this.content, (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
