/*
 * Composable body that shows a text only while the error screen is not showing. Both a null holder
 * and getShowScreen() returning false lead to the i7_2.b call, with its string and color loaded
 * through resource ids.
 */
package app.onboarding;

import Z.i7_2;

import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;

import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorScreenLambda implements Function2 {
    public final d0.u0_2 errorState;

    public ErrorScreenLambda(d0.u0_2 errorState) {
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // When the low two bits of changed equal 2 (for example changed = 6) and composer.t() is
        // true, only composer.y() runs and nothing is drawn.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            ErrorScreenDataHolder errorScreenDataHolder = (ErrorScreenDataHolder) this.errorState.getValue();
            // A null holder counts as not showing, so the text is drawn.
            if (!(errorScreenDataHolder != null ? errorScreenDataHolder.getShowScreen() : false)) {
                String text = U0.g_2.a(2131952090, composer);
                long color = U0.b_2.a(2131099731, composer);
                d1.F_2 fontWeight = d1.F_2.t;
                i7_2.b(text, null, color, m1.u_2.b(18), null, fontWeight, UiUtils.appFontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120722);
            }
        }
        return Unit.INSTANCE;
    }
}
