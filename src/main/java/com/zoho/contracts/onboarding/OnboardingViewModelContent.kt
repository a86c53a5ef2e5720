/*
 * Shows the login screen with the activity's login view model and intent extras, using an empty
 * Bundle when there are no extras.
 */
package com.zoho.contracts.onboarding

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.onboarding.LoginScreen

// Composable login content of OnboardingActivity.
@Composable
fun OnboardingViewModelContent(activity: OnboardingActivity) {
    val onboardingActivity = activity
    val viewModel = onboardingActivity.loginViewModel
    val bundle = onboardingActivity.intentExtras
    LoginScreen(viewModel, bundle ?: Bundle())
}
