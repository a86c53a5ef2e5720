/*
 * Sends the launch screen on once an authentication state arrives from a flow: a logged-in state
 * opens the landing screen, and a state that needs onboarding opens onboarding. Any other state is
 * ignored, so the launch page stays open.
 */
package app.contracts.callbacks

import android.content.Intent
import auth.session2.AuthState
import com.zoho.contracts.activity.LaunchPageActivity
import com.zoho.contracts.authentication.ContractsLandingScreen
import com.zoho.contracts.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.FlowCollector

class LaunchRouteCollector(
    private val activity: LaunchPageActivity
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        when (value) {
            is AuthState.LoggedIn -> {
                activity.startActivity(Intent(activity, ContractsLandingScreen::class.java), null)
                // Finishing takes the launch page off the back stack, so Back does not return to
                // it.
                activity.finish()
            }

            is AuthState.NeedsOnboarding -> {
                activity.startActivity(Intent(activity, OnboardingActivity::class.java), null)
                activity.finish()
            }

            else -> {}
        }
    }
}
