/*
 * Content function that passes the stored text to i7_2.b with size m1.u_2.b(18), weight d1.F_2.r
 * and UiUtils.appFontFamily. When the low two bits of the second argument are 2 and composer.t()
 * is true, only composer.y() runs instead.
 */
package app.contract.ui5;

import Z.i7_2;

import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String text;

    public TextComposable(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            long fontSize = m1.u_2.b(18);
            d1.w_2 fontFamily = UiUtils.appFontFamily;
            d1.F_2 fontWeight = d1.F_2.r;
            i7_2.b(text, null, 0L, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122774);
        }

        return Unit.INSTANCE;
    }
}
