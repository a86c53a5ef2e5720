/*
 * Handles each text edit. It marks the field touched, strips disallowed characters when sanitizing
 * and cuts the text to maxLength. Only on a real change does it store the value, flag it as
 * changed and notify the listener. The mandatory error flag is then recomputed from the stored
 * value on every call.
 */
package email.field.ui

import androidx.compose.runtime.MutableState
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData
import kotlin.text.Regex

class TextInputChangeHandler(

    private val touched: MutableState<Boolean>,
    private val sanitize: Boolean,
    private val disallowedPattern: Regex,
    private val maxLength: Int?,
    private val onValueChange: (String) -> Unit,
    private val configuration: TextFieldConfigurationData,
    private val valueState: MutableState<String>,
    private val changedState: MutableState<Boolean>,
    private val mandatoryErrorState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        var t = newValue
        touched.value = true
        if (sanitize) t = t.replace(disallowedPattern, "")
        // Runs after sanitizing: with a limit of 5 and a pattern matching "-", "ab-cdefg" becomes
        // "abcdefg", then "abcde".
        if (maxLength != null && t.length > maxLength) t = t.take(maxLength)
        if (valueState.value != t) {
            valueState.value = t
            changedState.value = true
            onValueChange(t)
        }
        mandatoryErrorState.value = valueState.value.isEmpty() && configuration.isMandatory
    }
}
