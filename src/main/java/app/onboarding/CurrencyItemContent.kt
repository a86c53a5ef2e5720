/*
 * Builds one clickable row of the currency picker list, taking the currency at the given position
 * and wiring its click to a selection action that also receives the dialog-visibility and
 * scroll-position states.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.common.model.onboardingresponse.Currency
import com.zoho.contracts.R
import app.dashboard.OnboardingViewModel

@Composable
fun LazyItemScope.CurrencyItemContent(
    currencies: List<Currency>,
    viewModel: OnboardingViewModel,
    isCurrencyDialogShow: MutableState<Boolean>,
    scrollToIndex: MutableState<Int>,
    index: Int,
) {
    // The index must lie within the currencies list, or this throws an IndexOutOfBoundsException.
    val item = currencies[index]
    val colors = ButtonDefaults.textButtonColors(
        backgroundColor = Color.White,
        contentColor = colorResource(R.color.textGrey),
    )
    // Keyed on the view model and the currency, so a row reused for another currency gets a fresh
    // action; the two state holders are not keys, so the ones captured first are kept.
    val onClick = remember(viewModel, item) {
        CurrencySelectedAction(viewModel, item, isCurrencyDialogShow, scrollToIndex)
    }
    TextButton(onClick = onClick, colors = colors) {
        CurrencyTextButton(item)
    }
}
