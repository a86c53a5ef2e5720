package com.zoho.contracts.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.onboarding.ErrorScreenFinishAction
import onboarding.OnboardingScaffold

class ErrorScreenContent(private val activity: ErrorScreenActivity) {
    private val viewModel by activity.viewModelLazy
    private val appDataModule get() = activity.appDataModule

    @Composable
    operator fun invoke() {
        // remember(activity) keeps one finish action across recompositions and builds a new one
        // only when the activity instance changes.
        OnboardingScaffold(viewModel, appDataModule, finishAction = remember(activity) { ErrorScreenFinishAction(activity) })
    }
}
