/*
 * Builds a lazy-list item made of a text field plus a bottom sheet of time zone options that
 * appears once the field is clicked or gains focus. Two remembered states both start from the
 * response's default currency: selectedCurrencyKey is shown in the field's configuration, and
 * previousSelectedCurrencyKey is handed to the sheet. A launched effect reruns
 * currencyPreselectCoroutine whenever the response or the loading flag changes. Picks from the
 * sheet go to a CurrencySelectHandler sharing those states.
 */
package app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dashboard.OnboardingViewModel
import app.textfield.org_name_textfield
import app.ui3.UiUtils.appFontFamily
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.common.model.timeZones.TimeZoneOption
import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData
import com.zoho.contract.R

/**
 * Inputs are MutableState objects, so reads of their values during composition recompose this item
 * when the caller changes them.
 */
class CreateOrgItem(
    private val onBoardingResponse: MutableState<OnBoardingResponse?>,
    private val timeZoneOptions: MutableState<List<TimeZoneOption>>,
    private val viewModel: OnboardingViewModel,
    private val orgName: String,
    private val padding: PaddingValues,
    private val isLoading: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // An unkeyed remember takes the default currency only on first composition; a later
        // response does not reset it, so updates come through the coroutine or the selection
        // handler.
        val selectedCurrencyKey = remember {
            mutableStateOf(onBoardingResponse.value?.default_currency)
        }

        val previousSelectedCurrencyKey = remember {
            mutableStateOf(onBoardingResponse.value?.default_currency)
        }


        // Keyed on both values, so the running coroutine is cancelled and restarted each time the
        // response or the loading flag changes.
        LaunchedEffect(
            onBoardingResponse.value,
            isLoading.value
        ) {
            currencyPreselectCoroutine(
                onBoardingResponse,
                isLoading,
                timeZoneOptions,
                viewModel,
                selectedCurrencyKey
            )
        }
        // Starts false, so the sheet is hidden until the field is clicked or its focus changes.
        val isInitialComposition = remember { mutableStateOf(false) }

        org_name_textfield(
            Modifier.padding(horizontal = 16.dp),
            keyboardStyle = KeyboardStyle(KeyboardType.Text, ImeAction.Done),
            textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            textFieldParam = TextFieldConfigurationData(
                true,
                stringResource(2131952094),
                2131099677,
                selectedCurrencyKey.value,
                orgName,
                stringResource(2131953206),
                true,
                false
            ),
            styles = Styles(
                1,
                1,
                2131100799,
                painterResource(R.drawable.inputbox_arrow_right_icon),
                null,
                createFieldColors(false),
            ),
            false,
            focusClear = {

            },
            onClicked = {
                isInitialComposition.value = true
            }, onFocusChange = {
                isInitialComposition.value = true
            }
        )


        // The sheet leaves composition when onDismiss sets the flag back to false.
        if (isInitialComposition.value) {
            BottomSheetContent(
                modifier = Modifier.padding(padding),
                previousSelectedCurrencyKey.value,
                timeZones = timeZoneOptions.value,
                onTimeZoneSelected = remember(viewModel) {
                    CurrencySelectHandler(
                        viewModel,
                        previousSelectedCurrencyKey,
                        selectedCurrencyKey,
                        isInitialComposition
                    )
                },
                onDismiss = {
                    isInitialComposition.value = false
                },
            )
        }
    }
}
