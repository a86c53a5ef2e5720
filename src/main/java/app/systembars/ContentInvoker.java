/*
 * Captures the arguments of one SystemBarsStyle.applySystemBarsStyle call so it can be invoked
 * again, as a two-argument function, with the same enabled, checked, content and flags.
 */
package app.systembars;

import d0.T0_2;
import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final l0.a_2 state;
    public final int changedFlags;

    public ContentInvoker(boolean enabled, boolean checked, l0.a_2 composableLambda, int updateChangedFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.state = composableLambda;
        this.changedFlags = updateChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        l0.a_2 content = this.state;
        // The first argument is cast to m_2 and passed on, the second is ignored, and 1 is ORed
        // into the stored flags before they go through T0_2.a.
        SystemBarsStyle.INSTANCE.applySystemBarsStyle(enabled, checked, content, composer, T0_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
