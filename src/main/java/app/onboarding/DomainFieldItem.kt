/*
 * Renders one domain input row for a lazy list, reading and writing state holders that the caller
 * owns. Each keystroke stores the raw text in valueState and viewModel.queryText, raises
 * errorFlagState, and keeps a filtered copy in errorState. That filtered copy is what reaches
 * viewModel.updateDomainName. The field accepts input only while both firstFlagState and
 * validState are true.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
 * The caller creates and keeps the five state holders; this class only reads and writes their
 * values during composition and in the change callback.
 */
class DomainFieldItem(
    private val viewModel: OnboardingViewModel,
    private val firstFlagState: MutableState<Boolean>,
    private val validState: MutableState<Boolean>,
    private val valueState: MutableState<String>,
    private val errorFlagState: MutableState<Boolean>,
    private val errorState: MutableState<String>
) {
    /**
     * The change lambda is remembered with viewModel as its key, so the text field gets the same
     * callback instance on every recomposition until the view model changes.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        EmailTextField(
            modifier = Modifier.padding(horizontal = 16.dp),
            keyboardStyle = KeyboardStyle(importantForAutoFill = 1, keyboardType = 7),
            textStyle = TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            configData = TextFieldConfigurationData(
                leadingIconVisible = true,
                leadingIconContentDescription = stringResource(id = R.string.app_org_url_placeholder),
                iconColor = R.color.field_icon_color,
                supportingText = null,
                placeholder = stringResource(id = R.string.app_org_url_nameOnly_placeholder)
            ),
            styles = Styles(2, 1, R.color.border_color, null, null, createFieldColors(transparent = false)),
            enabled = firstFlagState.value && validState.value,
            onValueChanged = remember(viewModel) {
                {
                    // The raw text is kept unfiltered here, while errorState below gets the
                    // filtered version, so the two can differ.
                    valueState.value = it.toString()
                    // Set to true on every change, including one that empties the field.
                    errorFlagState.value = true
                    // Keep only letters, digits, punctuation and separators
                    errorState.value = it.toString().replace(Regex("[^\\p{L}\\p{N}\\p{P}\\p{Z}]"), "")
                    // Example for the filter above: "ab c$" becomes "ab c", because "$" is a
                    // currency symbol rather than punctuation; "a+b" becomes "ab".
                    viewModel.queryText.value = it.toString()
                    // This is tested on the raw text, so typing only "$" gives false even though
                    // the filtered domain is empty.
                    viewModel.queryEmptyFlag.value = it.toString().isEmpty()
                    // errorState is read back right after it is assigned, so the view model
                    // receives this keystroke's filtered text.
                    viewModel.updateDomainName(errorState.value)
                }
            },
            onFocusChanged = remember { DomainFieldFocusAction() },
            onDoneClicked = remember { DomainFieldDoneAction() },
            maxChar = 100,
        )
    }
}
