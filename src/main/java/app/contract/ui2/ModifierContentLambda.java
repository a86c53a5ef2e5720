/*
 * Deferred call that re-invokes RenewalFragment.renderEmptyState with the stored g_2 value, the
 * m_2 argument and a value from T0_2.a.
 */
package app.contract.ui2;

import androidx.compose.ui.g_2;
import d0.T0_2;
import d0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final g_2 modifier;
    public final RenewalFragment fragment;
    public final int flags;

    public ModifierContentLambda(RenewalFragment renewalFragment, g_2 modifier, int i) {
        this.fragment = renewalFragment;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Integer) i).getClass();
        // The low bit is forced on, so flags 8 becomes 9 before T0_2.a; a null int argument throws
        // at getClass.
        int changed = T0_2.a(this.flags | 1);
        this.fragment.renderEmptyState(this.modifier, (m_2) obj, changed);
        return Unit.INSTANCE;
    }
}
