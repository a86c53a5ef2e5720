/*
 * Deferred call that re-invokes RenewalFragment.renderContent with the stored enabled flag, both
 * lists, the m_2 argument and a value from T0_2.a.
 */
package app.contract.ui2;

import java.util.List;

import d0.T0_2;
import d0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final boolean enabled;
    public final List items;
    public final List extraItems;
    public final RenewalFragment fragment;
    public final int flags;

    public ListContentLambda(RenewalFragment renewalFragment, boolean enabled, List items, List extraItems, int i) {
        this.fragment = renewalFragment;
        this.enabled = enabled;
        this.items = items;
        this.extraItems = extraItems;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Integer) i).intValue();
        // flags | 1 sets the low bit, so 0 becomes 1; the lists are passed as the references the
        // constructor stored.
        int changed = T0_2.a(this.flags | 1);
        this.fragment.renderContent(this.enabled, this.items, this.extraItems, (m_2) obj, changed);
        return Unit.INSTANCE;
    }
}
