/*
 * Reads the default currency from the loaded onboarding response and passes it, with the view
 * model and context, to CreateOrgFields; the currency is null until data arrives.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

@Composable
fun CurrencyItem(
    viewModel: OnboardingViewModel,
    onboardingData: MutableState<OnBoardingResponse?>,
    context: Context
) {
    val currency = onboardingData.value?.default_currency

    CreateOrgFields(viewModel = viewModel, currency = currency, context = context)
}
