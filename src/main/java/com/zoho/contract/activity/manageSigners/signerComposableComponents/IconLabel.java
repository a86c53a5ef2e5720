/*
 * A stateless singleton that passes the mcc_ic_alert_info_outline_red drawable, the
 * mcc_action_required string and the mcc_white color, each resolved through the U0 helpers, to
 * Z.q3_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabel implements Function2 {

    public static final IconLabel INSTANCE = new IconLabel();

    public final Object invoke(Object obj, Object obj2) {
        d0.m_2 composerImpl = (d0.m_2) obj;
        // For example, a flag of 2 (since 2 & 3 == 2) combined with a true composerImpl.t() takes
        // the else branch and calls y(). Low bits of 0, 1 or 3 always pass the resources on.
        if ((((Number) obj2).intValue() & 3) != 2 || !composerImpl.t()) {
            Z.q3_2.a(U0.d_2.a(R.drawable.mcc_ic_alert_info_outline_red, composerImpl, 0), U0.g_2.a(R.string.mcc_action_required, composerImpl), null, U0.b_2.a(R.color.mcc_white, composerImpl), composerImpl, 0, 4);
        } else {
            composerImpl.y();
        }
        return Unit.INSTANCE;
    }
}
