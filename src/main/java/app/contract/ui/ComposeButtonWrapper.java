/*
 * Two-argument content function that calls p3_2.a with a remembered click handler wrapping action
 * and the shared ComposableCache.contentLambda as content.
 */
package app.contract.ui;

import Z.p3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeButtonWrapper implements Function2 {
    public final Function0<Unit> action;

    public ComposeButtonWrapper(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // When the low two bits of changed equal 2 and t() is true, only y() runs; for example
        // changed 6 gives 6 & 3 = 2, while changed 4 gives 0 and takes the other branch.
        if ((((Number) changed).intValue() & 3) == 2 && ((d0.m_2) composer).t()) {
            ((d0.m_2) composer).y();
        } else {
            // Remembers the click handler until the action instance changes
            ((d0.m_2) composer).K(101804783);
            Function0<Unit> action2 = action;
            boolean changed2 = ((d0.m_2) composer).J(action2);
            Object it = ((d0.m_2) composer).f();
            // A new InvokeDelegate is created and stored with D only when J reports a different
            // action or f returned d0.m_2.a_2.a; otherwise the stored handler from f is reused.
            if (changed2 || it == d0.m_2.a_2.a) {
                it = new InvokeDelegate(action2);
                ((d0.m_2) composer).D(it);
            }
            ((d0.m_2) composer).C();
            p3_2.a((Function0) it, null, false, null, null, ComposableCache.contentLambda, (d0.m_2) composer, 0x30000, 30);
        }
        return Unit.INSTANCE;
    }
}
