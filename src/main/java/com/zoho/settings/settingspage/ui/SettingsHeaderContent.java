/*
 * Passes three resources to q3_2.b: the sign_white drawable, the adminapp_settings string read
 * through the activity, and the jadeGreen colour.
 */
package com.zoho.settings.settingspage.ui;

import com.zoho.settings.R;

import U0.h_2;

import Z.q3_2;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsHeaderContent implements Function2<m_2, Integer, Unit> {
    public final SettingsActivity activity;

    public SettingsHeaderContent(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(m_2 composer, Integer num) {
        m_2 composer2 = composer;
        // This uses the same gate as the other settings lambdas: when the low two bits of num are
        // 2 and t() is true, only y() runs.
        if ((((Number) num).intValue() & 3) != 2 || !composer2.t()) {
            q3_2.b(h_2.b(R.drawable.sign_white, composer2, 6), this.activity.getString(R.string.adminapp_settings), null, U0.b_2.a(R.color.jadeGreen, composer2), composer2, 0, 4);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
