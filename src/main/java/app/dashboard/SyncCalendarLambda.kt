/*
 * Signs the user out, then resets all stored preferences and sets orgNameFlag once that succeeds.
 * It does nothing offline, and a failed sign-out returns before any preferences are touched.
 */
package app.dashboard

import app.resources.AppResources
import app.screen.spec.awaitResult
import app.session.UserSessionStore

internal class SyncCalendarLambda(private val viewModel2: OnboardingViewModel) {

    suspend operator fun invoke() {
        if (!AppResources.isNetworkAvailable()) return
        try {
            viewModel2.iamManager.signOut().awaitResult()
        } catch (error: Exception) {
            return
        }

        try {
            UserSessionStore.resetAllPrefs(viewModel2.appDataModule)
            viewModel2.orgNameFlag.value = true
        } catch (error: Exception) {
        }
    }
}
