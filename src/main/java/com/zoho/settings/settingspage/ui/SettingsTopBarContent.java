/*
 * Supplies the top-bar lambda. It keeps one BackNavigation for the activity through the composer's
 * f() and D() calls and passes it, with a header lambda wrapping SettingsHeaderContent, to p3_2.a.
 */
package com.zoho.settings.settingspage.ui;

import Z.p3_2;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import navigation.BackNavigation;

public final class SettingsTopBarContent implements Function2<m_2, Integer, Unit> {
    public final SettingsActivity activity;

    public SettingsTopBarContent(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(m_2 composer, Integer num) {
        m_2 composer2 = composer;
        if ((((Number) num).intValue() & 3) != 2 || !composer2.t()) {
            composer2.K(-617507480);
            SettingsActivity settingsActivity = this.activity;
            // A new BackNavigation is built only when l(settingsActivity) returns true or f()
            // still gives the m_2.a_2.a marker. Otherwise the stored instance is reused on each
            // pass.
            boolean changed = composer2.l(settingsActivity);
            Object rememberedValue = composer2.f();
            if (changed || rememberedValue == m_2.a_2.a) {
                rememberedValue = new BackNavigation(settingsActivity);
                composer2.D(rememberedValue);
            }
            composer2.C();
            // The remembered value is cast to Function0, so BackNavigation must remain a Function0
            // or this line throws ClassCastException.
            p3_2.a((Function0) rememberedValue, null, false, null, null, l0.b_2.c(-699014918, new SettingsHeaderContent(settingsActivity), composer2), composer2, 196608, 30);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
