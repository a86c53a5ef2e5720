/*
 * Two-way content lambda: variant 0 re-invokes renderHeader on a RenewalFragment target, and any
 * other variant calls ApprovalCycleComposables.ApprovalCycleContent with the target as a g_2. Both
 * pass the m_2 argument and a value from T0_2.a.
 */
package app.contract.ui2;

import androidx.compose.ui.g_2;
import app.approvals.ui.ApprovalCycleComposables;
import d0.T0_2;
import d0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposeLambda implements Function2 {

    public final int variant;

    public final Object target;
    public final int flags;

    /**
     * Argument order is flags, target, variant; the target must match its variant's cast
     * (RenewalFragment for 0, g_2 otherwise), or invoke throws ClassCastException.
     */
    public SwitchComposeLambda(int i, Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        m_2 composer = (m_2) obj;
        Integer value = (Integer) obj2;
        switch (i) {
            case 0:
                value.intValue();
                // Both branches set the low bit first, so flags 4 goes in as 5.
                int changed = T0_2.a(this.flags | 1);
                ((RenewalFragment) this.target).renderHeader(changed, composer);
                return Unit.INSTANCE;
            default:
                value.getClass();
                int modifierChanged = T0_2.a(this.flags | 1);
                ApprovalCycleComposables.ApprovalCycleContent((g_2) this.target, composer, modifierChanged);
                return Unit.INSTANCE;
        }
    }
}
