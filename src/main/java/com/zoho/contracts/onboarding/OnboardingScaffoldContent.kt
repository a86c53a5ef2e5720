package com.zoho.contracts.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Composable root content of OnboardingActivity.
@Composable
fun OnboardingScaffoldContent(activity: OnboardingActivity) {
    // Each pass composes OnboardingViewModelContent for this activity as the surface's content.
    Surface(modifier = Modifier.fillMaxSize()) {
        OnboardingViewModelContent(activity)
    }
}
