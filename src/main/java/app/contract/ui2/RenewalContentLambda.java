/*
 * Deferred call that re-invokes RenewalFragment.renderRenewalCard for one stored renewal and
 * label, with the m_2 argument and a value from T0_2.a.
 */
package app.contract.ui2;

import com.zoho.contract.model.renewalresponsedata.Renewal;

import d0.T0_2;
import d0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenewalContentLambda implements Function2 {
    public final String label;
    public final Renewal renewal;
    public final RenewalFragment fragment;
    public final int flags;

    /**
     * The flag value comes first and the label last; renderRenewalCard receives them as value,
     * renewal, m_2, label.
     */
    public RenewalContentLambda(int i, RenewalFragment renewalFragment, Renewal renewal, String str) {
        this.fragment = renewalFragment;
        this.label = str;
        this.renewal = renewal;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Integer) i).intValue();
        // flags | 1 turns 6 into 7 before T0_2.a.
        int changed = T0_2.a(this.flags | 1);
        this.fragment.renderRenewalCard(changed, this.renewal, (m_2) obj, this.label);
        return Unit.INSTANCE;
    }
}
