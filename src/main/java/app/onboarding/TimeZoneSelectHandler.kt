/*
 * Applies a chosen time zone by storing the option, copying its key into the view model's
 * timezoneText, then closing the dialog.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.timeZones.TimeZoneOption

/**
 * Implementing Function1 lets an instance be passed wherever a (TimeZoneOption) -> Unit callback
 * is expected.
 */
class TimeZoneSelectHandler(
    private val viewModel: OnboardingViewModel,
    private val selectedTimeZone: MutableState<TimeZoneOption>,
    private val showTimeZoneDialog: MutableState<Boolean>
) : Function1<TimeZoneOption, Unit> {
    override fun invoke(option: TimeZoneOption) {
        selectedTimeZone.value = option
        viewModel.timezoneText.value = option.key
        showTimeZoneDialog.value = false
    }
}
