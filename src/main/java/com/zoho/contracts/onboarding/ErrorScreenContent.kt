/*
 * Shows the onboarding scaffold for the error screen, passing it the activity's view model and
 * session store, and runs ErrorScreenFinishAction when back is pressed.
 */
package com.zoho.contracts.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.onboarding.ErrorScreenFinishAction
import app.onboarding.OnboardingScaffold

class ErrorScreenContent(private val activity: ErrorScreenActivity) {
    private val viewModel get() = activity.mAppDataViewModel
    private val appDataModule get() = activity.userSessionStore

    @Composable
    operator fun invoke() {
        // remember keyed on the activity keeps the same back lambda across recompositions.
        OnboardingScaffold(viewModel, appDataModule, onBackPressed = remember(activity) { { ErrorScreenFinishAction(activity).invoke() } })
    }
}
