/*
 * Callback for picking a currency: given a code, name and number, it records the code, sets the
 * "code - name" label locally and in the view model, stores the number, then closes the dropdown.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel

internal class CurrencySelectHandler(
    private val onboardingViewModel: OnboardingViewModel,
    private val selectedCodeState: MutableState<String>,
    private val selectedCurrencyState: MutableState<String>,
    private val isDropdownOpenState: MutableState<Boolean>
) : Function3<String, String, Int, Unit> {
    override fun invoke(code: String, name: String, currencyNumber: Int) {
        selectedCodeState.value = code
        selectedCurrencyState.value = "$code - $name"
        onboardingViewModel.setSelectedOption("$code - $name")
        onboardingViewModel.selectedCurrencyNumber.k(currencyNumber)

        isDropdownOpenState.value = false
    }

}
