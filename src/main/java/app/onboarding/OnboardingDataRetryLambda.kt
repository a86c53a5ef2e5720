/*
 * Loads onboarding data only while the shared response state is still null, so calling it again
 * after data has arrived does nothing.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

class OnboardingDataRetryLambda(
    private val viewModel: OnboardingViewModel,
    private val onboardingData: MutableState<OnBoardingResponse?>
) {
    suspend operator fun invoke() {
        if (onboardingData.value == null) {
            viewModel.loadOnboardingData()
        }
    }
}
