/*
 * A singleton Function2 that, unless the skip test passes, resolves ic_arrow_back_signer, the
 * close string and greyDark through composer and passes them to Z.q3_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerIconTextLambda implements Function2 {

    public static final SignerIconTextLambda INSTANCE = new SignerIconTextLambda();

    public SignerIconTextLambda() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // For changed 6, 6 & 3 = 2, so composer.t() decides, while changed 1 always takes the else
        // branch.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {

            Z.q3_2.a(U0.d_2.a(R.drawable.ic_arrow_back_signer, composer, 0), U0.g_2.a(R.string.close, composer), null, U0.b_2.a(R.color.greyDark, composer), composer, 0, 4);

        }
        return Unit.INSTANCE;
    }
}
