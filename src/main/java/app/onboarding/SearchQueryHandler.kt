/*
 * Writes each typed query into the view model's selectedCountryFlow, replacing the previous value.
 */
package app.onboarding

import app.dashboard.OnboardingViewModel

internal class SearchQueryHandler(
    private val onboardingViewModel: OnboardingViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        onboardingViewModel.selectedCountryFlow.value = query
    }


}
