/*
 * Loads time zones through the repository's flushPendingStats call. On success it stores the raw
 * response and an option list, then calls loadOnboardingData; failures only clear isLoading.
 */
package app.dashboard

import com.zoho.common.model.timeZones.TimeZoneOption

internal class TimeZoneLoadLambda(private val viewModel: OnboardingViewModel) {

    suspend operator fun invoke() {
        val selector =
            viewModel.currentUserRepository.flushPendingStats()
        when (selector) {
            is com.zoho.common.errorhandler.ApiResponse.Error -> {
                viewModel.isLoading.value = false
            }

            is com.zoho.common.errorhandler.ApiResponse.NetworkError -> {
                viewModel.isLoading.value = false
            }

            is com.zoho.common.errorhandler.ApiResponse.Success -> {
                viewModel.timeZoneResponse.value = selector.data

                // Each entry becomes an option made of its "en" full name, or "" if that is
                // missing, and its key.
                viewModel.timeZones.value = selector.data.timezones.map { (key, value) ->
                    TimeZoneOption(value.fullName["en"] ?: "", key)
                }
                viewModel.loadOnboardingData()
            }
        }
    }
}
