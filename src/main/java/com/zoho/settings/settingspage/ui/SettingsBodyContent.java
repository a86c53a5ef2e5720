/*
 * Passes three things to H_2.c: a title lambda wrapping SettingsTitleContent, a top-bar lambda
 * wrapping SettingsTopBarContent (both holding the same activity), and colours that m7_2.b derives
 * from the white card background resource.
 */
package com.zoho.settings.settingspage.ui;

import com.zoho.settings.R;

import Z.H_2;
import Z.l7_2;
import Z.m7_2;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsBodyContent implements Function2<m_2, Integer, Unit> {
    public final SettingsActivity activity;

    public SettingsBodyContent(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(m_2 composer, Integer num) {
        m_2 composer2 = composer;
        // The body runs unless the low two bits of num equal 2 and t() returns true. In that one
        // case, only y() is called.
        if ((((Number) num).intValue() & 3) != 2 || !composer2.t()) {
            float f = m7_2.a;
            l7_2 colors = m7_2.b(U0.b_2.a(R.color.CardBackGroundColorWhite, composer2), 0L, 0L, 0L, composer2, 30);
            H_2.c(l0.b_2.c(1260530553, new SettingsTitleContent(this.activity), composer2), null, l0.b_2.c(-464077769, new SettingsTopBarContent(this.activity), composer2), null, 0.0F, null, colors, composer2, 390, 186);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
