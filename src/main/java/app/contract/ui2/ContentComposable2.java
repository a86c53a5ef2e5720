/*
 * Re-invokes NegotiationCycleDialogs.SimpleDialog with the captured enabled flag, click callback
 * and content. The composer arrives as the first argument, and the second argument must be an
 * Integer but its value is not used.
 */
package app.contract.ui2;

import d0.T0_2;
import d0.m_2;

import app.compose.lambda.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable2 implements Function2 {
    public final a_2 $content;
    public final int $$changed;
    public final boolean $isEnabled;
    public final Function0 $onClick;

    public ContentComposable2(boolean z, Function0 function0, a_2 composableLambda, int i) {
        this.$isEnabled = z;
        this.$onClick = function0;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets the lowest bit before T0_2.a receives the value; for example, a captured
        // $$changed of 4 becomes 5.
        int a = T0_2.a(this.$$changed | 1);
        a_2 composableLambda = this.$content;
        NegotiationCycleDialogs.SimpleDialog(this.$isEnabled, this.$onClick, composableLambda, composer, a);
        return Unit.INSTANCE;
    }
}
