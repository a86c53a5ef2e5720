/*
 * Suspend routine that preselects the response's default currency once loading has finished. It
 * matches that currency case-insensitively against the loaded list and pushes the "code - name"
 * label and the currency number into local state and the view model.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.Currency
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

internal class CurrencyPreselectCoroutine(
    private val onboardingState: MutableState<OnBoardingResponse?>,
    private val isLoadingState: MutableState<Boolean>,
    private val currenciesState: MutableState<List<Currency>>,
    private val onboardingViewModel: OnboardingViewModel,
    private val selectedCurrencyState: MutableState<String>
) {
    // Preselects the organization's default currency
    suspend fun run(){
        onboardingState.value?.let {
            // Nothing happens while loading, when there is no response or no default currency, or
            // when no currency in the list matches. For example, a default of "usd" matches code
            // "USD" and yields "USD - " followed by that currency's English name.
            if (it.default_currency != null && !isLoadingState.value) {
                val currency = currenciesState.value.find { curr ->
                    curr.currency_code.equals(onboardingState.value?.default_currency, ignoreCase = true)
                }

                if (currency != null) {
                    selectedCurrencyState.value =
                        "${currency.currency_code} - ${currency.currency_name.en}"

                    onboardingViewModel.setSelectedOption("${currency.currency_code} - ${currency.currency_name.en}")
                    onboardingViewModel.selectedCurrencyNumber.k(currency.currency_number)


                }
            }
        }

    }

}
