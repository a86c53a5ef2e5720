/*
 * Deferred call that re-invokes RenewalFragment.renderTabs with the stored Function1, the m_2
 * argument and a value from T0_2.a.
 */
package app.contract.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import d0.T0_2;
import d0.m_2;

public final class FunctionContentLambda implements Function2 {
    public final Function1 callback;
    public final RenewalFragment fragment;
    public final int flags;

    public FunctionContentLambda(RenewalFragment renewalFragment, Function1 function1, int i) {
        this.fragment = renewalFragment;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Integer) i).getClass();
        // Only the low bit is added before T0_2.a, so 2 becomes 3; the int argument just has
        // getClass called, which throws if it is null.
        int changed = T0_2.a(this.flags | 1);
        this.fragment.renderTabs(this.callback, (m_2) obj, changed);
        return Unit.INSTANCE;
    }
}
