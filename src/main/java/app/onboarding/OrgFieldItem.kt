/*
 * Renders the organisation name row for a lazy list, reading display values from caller-owned
 * states. The shown text comes from textState, the helper text and placeholder from valueState,
 * and a fallback placeholder from fallbackState. Edits are passed straight to
 * viewModel.updateOrgName. The field accepts input only while flagState and validState are both
 * true.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.EmailTextField
import app.dashboard.OnboardingViewModel
import app.ui3.UiUtils.appFontFamily
import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData

/**
 * textState is only read here, so the field's visible text changes only when some other code
 * updates that state.
 */
class OrgFieldItem(
    private val colors: TextFieldColors,
    private val viewModel: OnboardingViewModel,
    private val textState: MutableState<String?>,
    private val valueState: MutableState<String?>,
    private val flagState: MutableState<Boolean>,
    private val fallbackState: MutableState<String?>,
    private val validState: MutableState<Boolean>
) {
    /**
     * flagState serves two purposes: it enables the field and it selects which placeholder is
     * used.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A precondition applies to the placeholder: while flagState is true, fallbackState must
        // hold a non-null value, or the !! throws. When flagState is false and valueState is null,
        // the placeholder is "". valueState also provides the supporting text, so the same string
        // can appear in both places.
        EmailTextField(
            modifier = Modifier.padding(horizontal = 16.dp),
            keyboardStyle = KeyboardStyle(importantForAutoFill = 1, keyboardType = 7),
            textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            configData = TextFieldConfigurationData(
                leadingIconVisible = true,
                leadingIconContentDescription = stringResource(id = R.string.app_org_name),
                iconColor = R.color.field_icon_color,
                value = textState.value,
                supportingText = valueState.value,
                placeholder = if (flagState.value) fallbackState.value!! else valueState.value ?: ""
            ),
            styles = Styles(2, 1, R.color.border_color, null, null, colors),
            enabled = flagState.value && validState.value,
            onValueChanged = remember(viewModel) {
                // A bound method reference on viewModel, remembered per view model, so the
                // callback stays stable and each edit goes straight to updateOrgName.
                viewModel::updateOrgName
            },
            onFocusChanged = remember { OrgFieldFocusAction() },
            onDoneClicked = remember { OrgFieldDoneAction() },
            maxChar = 100,
            showDivider = true
        )
    }
}
