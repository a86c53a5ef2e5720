/*
 * Holds iconContent, an l0.a_2 built from -467161354, false and IconContent.INSTANCE; IconContent
 * draws an icon with q3_2.a from a painter, a description string and a tint, each looked up by
 * resource id through U0.
 */
package app.contract.sendletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Z.q3_2;

public final class SendLetterComposables {
    public static final l0.a_2 iconContent =
            new l0.a_2(-467161354, false, IconContent.INSTANCE);

    public static final class IconContent implements Function2 {

        public final static IconContent INSTANCE = new IconContent();

        IconContent() {

        }
        @Override
        public Object invoke(Object run, Object composer) {
            d0.m_2 currentComposer = (d0.m_2) run;
            int changedFlags = ((Number) composer).intValue();
            if ((changedFlags & 3) == 2 && currentComposer.t()) {
                currentComposer.y();
            } else {
                // The three lookups run again on every pass that is not skipped; nothing is cached
                // in this class.
                C0.b_2 painter = U0.d_2.a(2131230926, currentComposer, 0);
                String description = U0.g_2.a(2131952007, currentComposer);
                long tint = U0.b_2.a(2131099731, currentComposer);
                q3_2.a(painter, description, null,
                        tint, currentComposer, 0, 4);
            }
            return Unit.INSTANCE;
        }
    }
}
