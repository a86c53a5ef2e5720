/*
 * Builds the time zone field of the onboarding form and the picker dialog behind it. The selection
 * starts as the option whose key equals the user's timezone from the onboarding response. The
 * field shows the selection's display name, and its callbacks share one visibility flag that
 * decides whether the dialog is shown. A choice in the dialog goes to an action holding the view
 * model, the selection and that flag.
 */
package app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import approvals.DialogStateAction
import app.approvals.ui.IgnoringCallback
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.common.model.timeZones.TimeZoneOption
import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData
import com.zoho.contract.activity.manageSigners.signerComposableComponents.CallbackOrSetTrueAction
import com.zoho.contract.activity.manageSigners.signerComposableComponents.FalseStateAction
import com.zoho.contracts.R
import app.dashboard.OnboardingViewModel
import textfield.CustomTextField
import app.ui3.UiUtils

@Composable
fun LazyItemScope.TimeZoneSection(
    paddingValues: PaddingValues,
    viewModel: OnboardingViewModel,
    onboardingResponse: State<OnBoardingResponse?>,
    timeZones: State<List<TimeZoneOption>?>,
) {
    // Null when the response, its user or the timezone is missing.
    val timeZoneKey = onboardingResponse.value?.user?.timezone
    // No matching option, or a null options list, leaves the default as null.
    val defaultTimeZone = timeZones.value?.firstOrNull { timeZone -> timeZone.key == timeZoneKey }
    // Unkeyed remember takes the default only on first composition, so options or a response that
    // arrive later do not change an existing selection.
    val selectedTimeZone = remember { mutableStateOf<TimeZoneOption?>(defaultTimeZone) }
    val showTimeZoneDialog = remember { mutableStateOf(false) }

    val modifier = Modifier.padding(horizontal = 16.dp)
    val keyboardStyle = KeyboardStyle()
    val textStyle = TextStyle(fontFamily = UiUtils.appFontFamily, textAlign = TextAlign.Start)

    // The shown value is the selected option's display name, or null while nothing is selected.
    val input = TextFieldConfigurationData(
        true,
        stringResource(R.string.time_zone),
        R.color.white,
        selectedTimeZone.value?.displayName,
        null,
        stringResource(R.string.select_time_zone),
        true,
        false,
    )

    val style = Styles(
        1,
        1,
        R.color.field_bg_color,
        painterResource(R.drawable.ic_arrow_down),
        null,
        fieldColors(false),
    )

    // The three callbacks are remembered without keys, so each keeps the first dialog-visibility
    // state it was given.
    CustomTextField(
        modifier,
        keyboardStyle,
        textStyle,
        input,
        style,
        false,
        remember { IgnoringCallback(1) },
        remember { FalseStateAction(showTimeZoneDialog, 1) },
        remember { DialogStateAction(1, showTimeZoneDialog) },
    )

    // The dialog exists only while the flag is true, so each opening starts from the current
    // selection.
    if (showTimeZoneDialog.value) {
        TimeZoneDialog(
            Modifier.padding(paddingValues),
            selectedTimeZone.value,
            timeZones.value,
            remember(viewModel) { TimeZoneSelectedAction(viewModel, selectedTimeZone, showTimeZoneDialog) },
            remember { CallbackOrSetTrueAction(1, showTimeZoneDialog) },
        )
    }
}
