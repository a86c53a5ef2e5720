/*
 * When no onboarding response is held yet, raises the view model's submit flag and launches the
 * countries load on the view model's scope; once a response exists, invoking it does nothing.
 */
package app.onboarding

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.dashboard.CountriesLoadLambda
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import kotlinx.coroutines.launch

class OnboardingLoader(
    val viewModel: OnboardingViewModel,
    val onBoardingResponse: State<OnBoardingResponse?>
) {
    suspend operator fun invoke() {
        if (onBoardingResponse.value == null) {
            viewModel.submitFlag.value = true
            viewModel.viewModelScope.launch(block = CountriesLoadLambda(viewModel, null))
        }
    }
}
