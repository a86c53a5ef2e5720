package com.zoho.settings.aboutandlegalpage;

import B2.a0_2;

import app.about.AboutAndLegalScreens;
import app.update.check.UpdateCheckViewModel;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutUsContent implements Function2<m_2, Integer, Unit> {
    public final a0_2 $stateHolder;
    public final AboutAndLegalActivity activity;

    public AboutUsContent(a0_2 screenNavigator, AboutAndLegalActivity aboutAndLegalActivity) {
        this.$stateHolder = screenNavigator;
        this.activity = aboutAndLegalActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(m_2 composer, Integer num) {
        m_2 composer2 = composer;
        // This branch draws unless the low two bits of the flags are exactly 2 and t() is true.
        // For example, 6 & 3 = 2 can reach y(), while 7 & 3 = 3 always draws.
        if ((((Number) num).intValue() & 3) != 2 || !composer2.t()) {
            AboutAndLegalScreens.AboutAndLegalContent(this.$stateHolder, (UpdateCheckViewModel) this.activity.viewModel.getValue(), this.activity, composer2, 0);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
