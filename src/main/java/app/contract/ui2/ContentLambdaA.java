/*
 * Deferred call that re-runs RenewalFragment.renderScreen with the m_2 argument and a value from
 * T0_2.a.
 */
package app.contract.ui2;

import d0.T0_2;
import d0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaA implements Function2 {
    public final RenewalFragment fragment;
    public final int flags;

    public ContentLambdaA(RenewalFragment renewalFragment, int i) {
        this.fragment = renewalFragment;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Integer) i).intValue();
        // The low bit is forced on first, so flags 4 goes in as 5; the int argument is only
        // unboxed, which throws on null.
        int changed = T0_2.a(this.flags | 1);
        this.fragment.renderScreen(changed, (m_2) obj);
        return Unit.INSTANCE;
    }
}
