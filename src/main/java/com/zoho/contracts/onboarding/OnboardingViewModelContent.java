package com.zoho.contracts.onboarding;

import android.os.Bundle;

import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.onboarding.OnboardingScreen;

// Composable login content of OnboardingActivity.
public final class OnboardingViewModelContent implements Function2 {
    public final OnboardingActivity activity;

    public OnboardingViewModelContent(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        m_2 composer = (m_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Same skip rule as the other content classes: composer.y() runs when the low two bits
        // equal 2 and composer.t() is true.
        if ((changed & 3) != 2 || !composer.t()) {
            OnboardingActivity onboardingActivity = this.activity;
            LoginViewModel viewModel = onboardingActivity.getLoginViewModel();
            Bundle bundle = onboardingActivity.intentExtras;
            // A null bundle is swapped for a new empty Bundle, so LoginScreen never receives null.
            OnboardingScreen.LoginScreen(viewModel, bundle == null ? new Bundle() : bundle, composer, 0);
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
