/*
 * A singleton Function2 that, unless the low two bits of changed equal 2 and composer.t() is true,
 * resolves signer_dialog_add_viewer_note and greyMedium through composer and passes them to i7_2.b
 * with a modifier, m1.u_2.b(16), d1.F_2.q and UiUtils.appFontFamily.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui3.UiUtils;

public final class SignerPaddedTextLambda implements Function2 {

    public static final SignerPaddedTextLambda INSTANCE = new SignerPaddedTextLambda();

    public SignerPaddedTextLambda() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {

            // The modifier comes from f_2.j on the base modifier with 3 as its first float, and
            // the zero floats and 14 are passed through as given.
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.g_2.a_2.a, 3, 0.0F, 0.0F, 0.0F, 14);
            String string = U0.g_2.a(R.string.signer_dialog_add_viewer_note, composer);
            long fontSize = m1.u_2.b(16);
            d1.F_2 fontWeight = d1.F_2.q;
            d1.w_2 textStyle = UiUtils.appFontFamily;
            i7_2.b(string, modifier, U0.b_2.a(R.color.greyMedium, composer), fontSize, null, fontWeight, textStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199728, 0, 130960);

        }
        return Unit.INSTANCE;
    }
}
