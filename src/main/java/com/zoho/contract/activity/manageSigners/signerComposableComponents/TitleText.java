/*
 * A stateless singleton that, given a composer, resolves the mcc_stepbar_basic_info string and the
 * mcc_white color, then passes them to Z.i7_2.b with m1.u_2.b(18), d1.F_2.r and x8.n_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleText implements Function2 {

    public static final TitleText INSTANCE = new TitleText();

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composerImpl = (d0.m_2) obj;
        // As in IconLabel, a flag whose low two bits equal 2, together with a true
        // composerImpl.t(), skips the call and runs y() instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.t()) {
            String string = U0.g_2.a(R.string.mcc_stepbar_basic_info, composerImpl);
            long color = U0.b_2.a(R.color.mcc_white, composerImpl);
            long sp = m1.u_2.b(18);
            d1.w_2 textStyleDefaults = x8.n_2.a;
            d1.F_2 fontWeightHolder = d1.F_2.r;
            i7_2.b(string, null, color, sp, null, fontWeightHolder, textStyleDefaults, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 199680, 3120, 120722);
        } else {
            composerImpl.y();
        }
        return Unit.INSTANCE;
    }
}
