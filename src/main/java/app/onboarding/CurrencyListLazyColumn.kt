/*
 * Supplies a LazyColumn body that emits one CurrencyItemContent row per currency, passing each row
 * the view model and the shared selected-code and dropdown-open states.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.Currency

internal class CurrencyListLazyColumn(
    private val onboardingViewModel: OnboardingViewModel,
    private val currenciesState: MutableState<List<Currency>>,
    private val selectedCodeState: MutableState<String>,
    private val isDropdownOpenState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(returnValue: LazyListScope) {
        // Reads currenciesState.value when the body runs, so a new list assigned to the state
        // rebuilds the rows; an empty list emits none.
        returnValue.items(currenciesState.value) { currency ->
                CurrencyItemContent(
                    currency,
                    onboardingViewModel,
                    selectedCodeState,
                    isDropdownOpenState
                )
            }
        }

    }
