package com.zoho.settings.aboutandlegalpage;

import B2.a0_2;

import strings.JoinedStringBuilder;

import app.about.AboutAndLegalScreens;
import app.update.check.UpdateCheckViewModel;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TermsOfServiceContent implements Function2<m_2, Integer, Unit> {
    public final AboutAndLegalActivity activity;
    public final a0_2 stateHolder;

    public TermsOfServiceContent(a0_2 screenNavigator, AboutAndLegalActivity aboutAndLegalActivity) {
        this.activity = aboutAndLegalActivity;
        this.stateHolder = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(m_2 composer, Integer num) {
        m_2 composer2 = composer;
        // The same rule applies here: low bits equal to 2 together with t() lead to y() instead of
        // drawing.
        if ((((Number) num).intValue() & 3) != 2 || !composer2.t()) {
            AboutAndLegalScreens.WebPageContent(this.stateHolder, JoinedStringBuilder.join("https://", ((UpdateCheckViewModel) this.activity.viewModel.getValue()).apiConfiguration.getHost(), "/terms.html?mob_app=true"), composer2, 0);
        } else {
            composer2.y();
        }
        return Unit.INSTANCE;
    }
}
