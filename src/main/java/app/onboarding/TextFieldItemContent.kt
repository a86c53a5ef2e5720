/*
 * Holds composable lazy-list item content that renders a horizontally padded phone-number text
 * field with a phone keyboard and a Done action. Everything the user types goes to the view model.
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dashboard.OnboardingViewModel
import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData
import textfield.EmailTextField
import app.ui3.UiUtils.appFontFamily

internal class TextFieldItemContent(
    private val onboardingViewModel: OnboardingViewModel,
    private val isLoadingState: MutableState<Boolean>,
    private val isEnabledState: MutableState<Boolean>
){

    /**
     * The boolean argument is true only when isLoadingState and isEnabledState are both true, and
     * it is read again on each recomposition. Input reaches updatePhoneNumber through a lambda
     * remembered per view model instance, so the same callback survives recompositions until the
     * view model changes. The other two remembered callbacks do nothing.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        EmailTextField(
            Modifier.padding(horizontal = 16.dp),
            KeyboardStyle(KeyboardType.Phone, ImeAction.Done),
            TextStyle(fontFamily = appFontFamily, textAlign = TextAlign.Start),
            TextFieldConfigurationData(
                true, stringResource(2131953037), 2131099677,
                placeholder = stringResource(2131953038)
            ),
            Styles(2, 1, 2131100799, null, null, onboardingTextFieldColors(false)),
            isLoadingState.value && isEnabledState.value,
            remember(onboardingViewModel) {
                { value: String -> onboardingViewModel.updatePhoneNumber(value) }
            },
            remember { {} },
            remember { {} },
            250
        )
    }
}
