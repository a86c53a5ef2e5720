/*
 * Shared singleton body for SignerComposables. It calls y on the composer when the low two bits of
 * the flags equal 2 and t returns true. Otherwise it calls q3_2.b with values built from three
 * resource ids.
 */
package app.contract.ui2;

import U0.b_2;
import U0.g_2;
import U0.h_2;

import Z.q3_2;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda instance = new ContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // Example: flags 6 give 6 & 3 = 2, so the branch depends on t(); flags 7 give 3 and always
        // take the else branch.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            q3_2.b(h_2.b(2131230926, composer, 6), g_2.a(2131952007, composer), null, b_2.a(2131099731, composer), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
