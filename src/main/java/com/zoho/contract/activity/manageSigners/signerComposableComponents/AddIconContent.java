package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Has no fields, so every instance draws the same icon and label.
 */
public final class AddIconContent implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Nothing changed: let the composer skip this group
        if ((((Number) changed).intValue() & 3) == 2) {
            if (((d0.m_2) composer).t()) {
                ((d0.m_2) composer).y();
                return Unit.INSTANCE;
            }
        }
        // Add icon drawn from a drawable resource and tinted with a color resource
        Z.q3_2.a(U0.d_2.a(2131231086, (d0.m_2) composer, 0), "Add Icon", null, U0.b_2.a(2131099795, (d0.m_2) composer), (d0.m_2) composer, 48, 4);
        return Unit.INSTANCE;
    }
}
