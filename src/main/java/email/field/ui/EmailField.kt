/*
 * Renders an email entry field built on the Material 3 TextField, with an optional single row of
 * removable recipient chips as its leading content. EmailTextField keeps the typed text in local
 * state and seeds it from configurationData until the user first edits. Each keystroke is filtered
 * and length-capped, and only accepted text is passed to onValueChange. The error flag drives the
 * label colour, the isError state and which supporting text is shown. EmailChip draws one
 * recipient, while ValueText and textFieldColors supply shared text and colour styling.
 */
package email.field.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.common.model.emailUserModel.EmailUser
import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData
import app.resources.AppResources
import textcheck.isHiddenSupportingText
import app.ui3.UiUtils.appFontFamily

/**
 * Draws one recipient as a chip whose own click does nothing. Only the trailing icon removes it,
 * and it reports user.name rather than an address to onChipClose. The container and the border
 * share one colour, and user.isValid picks which of two resources that colour is.
 */
@Composable
fun EmailChip(user: EmailUser, onChipClose: (String) -> Unit) {
    AssistChip(
        onClick = {},
        label = {
            Text(text = user.name, color = Color.White, fontSize = 14.sp)
        },
        trailingIcon = {
            Icon(
                painter = painterResource(2131230921),
                contentDescription = "Remove",
                modifier = Modifier
                    .size(17.dp)
                    .clickable { onChipClose(user.name) },
                tint = Color.LightGray
            )
        },
        shape = RoundedCornerShape(16),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = if (user.isValid) colorResource(2131099950) else colorResource(2131100799)
        ),
        border = AssistChipDefaults.assistChipBorder(
            enabled = true,
            borderColor = if (user.isValid) colorResource(2131099950) else colorResource(2131100799)
        )
    )
}

/**
 * Text field for email input. Its parameters add optional sanitising (sanitize), a length cap
 * (chipLimit), a chip row (disAllowedPattern with a non-empty chips list) and a read-only tap that
 * opens a dropdown (handleDropDown).
 */
@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    keyBoardStyle: KeyboardStyle,
    textStyle: TextStyle,
    configurationData: TextFieldConfigurationData,
    textFieldStyles: Styles,
    touched: Boolean,
    onValueChange: (Any) -> Unit,
    trailingIconOnClick: () -> Unit,
    handleDropDown: () -> Unit,
    chipLimit: Int? = null,
    sanitize: Boolean = false,
    disAllowedPattern: Boolean = false,
    chips: List<EmailUser> = emptyList(),
    onChipAction: (String) -> Unit = { _ -> }
) {
    // Becomes true on the first keystroke and stays true. From then on, changes to
    // configurationData.textFieldValue no longer overwrite the user's text.
    var isEdited by remember { mutableStateOf(false) }
    var textFieldValue by remember { mutableStateOf(configurationData.textFieldValue ?: "") }
    var isTouched by remember { mutableStateOf(false) }
    var touchedState by remember { mutableStateOf(touched) }
    // Matches any character that is not a letter, number, punctuation or separator. With sanitize
    // on, "a☺b" becomes "ab" and tabs or newlines are removed, while "@", "." and spaces are kept.
    val emailRegex = Regex("[^\\p{L}\\p{N}\\p{P}\\p{Z}]")
    var pressCount by remember { mutableStateOf(0) }
    val userList = remember { mutableStateListOf<EmailUser>() }

    // Re-runs whenever the external value changes, but copies it in only before the first edit. A
    // null external value becomes an empty string.
    LaunchedEffect(configurationData.textFieldValue) {
        if(isEdited.not()) {
            textFieldValue = configurationData.textFieldValue ?: ""
        }
    }

    // The touched parameter forces an error on its own. Otherwise an error needs a mandatory field
    // that is empty and has been edited, so an untouched empty mandatory field shows no error.
    val error = (touched || (configurationData.isMandatory && textFieldValue.isEmpty() && isTouched))

    // Rebuilds the local list from chips on every new chips value. pressCount is reset only when
    // the new list is non-empty.
    LaunchedEffect(chips) {
        userList.clear()
        if (chips.isNotEmpty()) {
            userList.addAll(chips)
            pressCount = 0
        }
    }

    val interactionSource = remember { MutableInteractionSource() }

    // The chip row replaces the normal leading icon only when disAllowedPattern is set and chips
    // is non-empty. Otherwise the styles' painter is used, or no leading slot at all.
    val leadingIcon: (@Composable () -> Unit)? = if (disAllowedPattern && chips.isNotEmpty()) {
        {
            Box {
                // Chips are placed on one line as long as they fit; the number shown is kept in pressCount.
                SubcomposeLayout(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) { constraints ->
                    val placeables = subcompose("chips") {
                        chips.forEach { user ->
                            EmailChip(user, onChipAction)
                        }
                    }.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
                    var width = 0
                    var shown = 0
                    for (placeable in placeables) {
                        // The fitting is greedy and stops at the first chip that overflows, so
                        // later, smaller chips are not tried. For example, with maxWidth 300 and
                        // chip widths 120, 100 and 90, the sum reaches 220 and adding 90 gives
                        // 310, so two chips are shown and the row is 220 wide.
                        if (width + placeable.width > constraints.maxWidth) break
                        width += placeable.width
                        shown++
                    }
                    pressCount = shown
                    val visible = placeables.take(shown)
                    // The row is as tall as its tallest visible chip, and 0 by 0 when not even the
                    // first chip fits.
                    layout(width, visible.maxOfOrNull { it.height } ?: 0) {
                        var x = 0
                        visible.forEach { placeable ->
                            placeable.placeRelative(x, 0)
                            x += placeable.width
                        }
                    }
                }
            }
        }
    } else {
        // Wraps the optional painter in an Icon with end padding. A null leadingIcon style leaves
        // the TextField without a leading slot.
        textFieldStyles.leadingIcon?.let { leadingIcon ->
            {
                Icon(
                    painter = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }
    }

    TextField(
        value = textFieldValue,
        onValueChange = {
            isEdited = true
            isTouched = true
            val newValue = if (sanitize) it.replace(emailRegex, "") else it
            if (chipLimit == null || newValue.length <= chipLimit) {
                textFieldValue = newValue
                touchedState = configurationData.isMandatory && newValue.isEmpty()
                onValueChange(textFieldValue)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null) {
                if (configurationData.readOnly) {
                    handleDropDown.invoke()
                }
            },
        enabled = configurationData.isEnabled,
        readOnly = configurationData.readOnly,
        textStyle = textStyle,
        label = {
            ValueText(
                configurationData.placeHolderText,
                colorResource(
                    if (error) textFieldStyles.errorColor
                    else configurationData.placeHolderColor
                )
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = textFieldStyles.trailingIcon?.let { trailingIcon ->
            {
                IconButton(onClick = trailingIconOnClick) {
                    Icon(
                        painter = trailingIcon,
                        contentDescription = null
                    )
                }
            }
        },
        supportingText = {
            if (error) {
                ValueText(
                    configurationData.errorMessage,
                    colorResource(textFieldStyles.errorColor)
                )
            } else if (configurationData.supportingTextValue.equals(stringResource(2131952095))) {
                Row(
                    modifier = Modifier.padding(start = 4.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231103),
                        contentDescription = AppResources.getString(2131952012),
                        modifier = Modifier
                            .height(20.dp)
                            .width(20.dp)
                            .padding(top = 2.dp),
                        colorFilter = ColorFilter.tint(colorResource(2131099795))
                    )
                    Text(
                        text = stringResource(2131952095),
                        modifier = Modifier.padding(start = 2.dp),
                        color = colorResource(2131099677),
                        fontSize = 12.sp,
                        fontStyle = FontStyle.Normal,
                        fontFamily = appFontFamily
                    )
                }
            } else if (!isHiddenSupportingText(configurationData.supportingTextValue) && !configurationData.supportingTextValue.isNullOrEmpty() && configurationData.supportingTextValue.isNullOrBlank().not()) {
                ValueText(
                    configurationData.supportingTextValue,
                    colorResource(configurationData.placeHolderColor)
                )
            }
        },

        isError = error,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyBoardStyle.keyboardType,
            imeAction = keyBoardStyle.imeAction
        ),
        maxLines = textFieldStyles.maxLines,
        minLines = textFieldStyles.minLines,
        colors = textFieldStyles.componentColor)
}

/**
 * Shared one-line text used for the label, the error message and the supporting text.
 */
@Composable
fun ValueText(value: String, color: Color) {
    Text(
        text = value,
        color = color
    )
}

/**
 * Gives the text and cursor one colour in every state. The disabled indicator switches colour on
 * enabled, and every label state uses a single colour.
 */
@Composable
fun textFieldColors(enabled: Boolean): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = colorResource(2131099731),
    unfocusedTextColor = colorResource(2131099731),
    disabledTextColor = colorResource(2131099731),
    errorTextColor = colorResource(2131099731),
    cursorColor = colorResource(2131099731),
    focusedIndicatorColor = colorResource(2131099736),
    unfocusedIndicatorColor = colorResource(2131099736),
    disabledIndicatorColor = if (enabled) colorResource(2131100799) else colorResource(2131099736),
    errorIndicatorColor = colorResource(2131100799),
    focusedLabelColor = colorResource(2131100799),
    unfocusedLabelColor = colorResource(2131100799),
    errorLabelColor = colorResource(2131100799),
)
