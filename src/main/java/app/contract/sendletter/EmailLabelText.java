/*
 * Renders the stored text through i7_2.b with fixed styling: a modifier from f_2.j with 12 as its
 * first number, a value from U0.b_2.a, the app font family, weight d1.F_2.r and size 18 from
 * m1.u_2.b.
 */
package app.contract.sendletter;

import Z.i7_2;

import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailLabelText implements Function2 {
    public final String text;

    public EmailLabelText(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object run, Object composer) {
        d0.m_2 currentComposer = (d0.m_2) run;
        int changedFlags = ((Number) composer).intValue();
        // As in the other renderers here, low two flag bits equal to 2 together with t() returning
        // true means only y() runs and no text is drawn.
        if ((changedFlags & 3) == 2 && currentComposer.t()) {
            currentComposer.y();
        } else {
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.f_2.j(
                    androidx.compose.ui.g_2.a_2.a, 12, 0.0F,
                    0.0F, 0.0F, 14);
            long textColor = U0.b_2.a(2131099731, currentComposer);
            d1.w_2 fontFamily = UiUtils.appFontFamily;
            d1.F_2 fontWeight = d1.F_2.r;
            long fontSize = m1.u_2.b(18);
            i7_2.b(this.text,
                    modifier, textColor,
                    fontSize, null,
                    fontWeight, fontFamily,
                    0L, null,
                    null, 0L, 2,
                    false, 1,
                    0, null,
                    null, currentComposer, 199728, 3120, 120720);
        }
        return Unit.INSTANCE;
    }
}
