package com.zoho.contracts.onboarding;

import Z.P6_2;

import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable root content of OnboardingActivity.
public final class OnboardingScaffoldContent implements Function2 {
    public final OnboardingActivity activity;

    public OnboardingScaffoldContent(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        m_2 composer = (m_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        if ((changed & 3) != 2 || !composer.t()) {
            // Each pass creates a new OnboardingViewModelContent for this activity and passes it,
            // wrapped by l0.b_2.c under a fixed key, as content.
            P6_2.a(androidx.compose.foundation.layout.g_2.c, null, 0L, 0L, 0.0f, 0.0f, null, l0.b_2.c(663562713, new OnboardingViewModelContent(this.activity), composer), composer, 12582918, 126);
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
