/*
 * Re-invokes NegotiationCycleDialogs.CommentSection with the captured sub-header, header flag,
 * NegotiationCycle and default mask. The composer comes in as the first argument, and the second
 * argument is only cast to Integer.
 */
package app.contract.ui2;

import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle;

import d0.T0_2;
import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CycleComposable implements Function2 {
    public final int $$changed;
    /**
     * Passed to CommentSection unchanged, unlike $$changed, which has bit 0 set first.
     */
    public final int $$default;
    public final NegotiationCycle $negotiationCycle;
    public final boolean $showCycleHeader;
    public final String $subHeader;

    public CycleComposable(String str, boolean z, NegotiationCycle negotiationCycle, int i, int i2) {
        this.$subHeader = str;
        this.$showCycleHeader = z;
        this.$negotiationCycle = negotiationCycle;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // Example: a captured $$changed of 0 becomes 1 before T0_2.a; odd values stay the same.
        int a = T0_2.a(this.$$changed | 1);
        NegotiationCycle negotiationCycle = this.$negotiationCycle;
        NegotiationCycleDialogs.CommentSection(this.$subHeader, this.$showCycleHeader, negotiationCycle, composer, a, this.$$default);
        return Unit.INSTANCE;
    }
}
