/*
 * Stacks three parts vertically: a header filled with borderColor, a Material3 DatePicker, and a
 * right-aligned Cancel/OK text row. The picker reads and writes pickerState, which the caller
 * owns. Nothing here reads the chosen date. Cancel calls onCancel directly. OK runs a
 * DatePickerConfirmAction built from pickerState, onCancel and onDone, so what reaches onDone is
 * decided there.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contract.R

/**
 * Footer with a coloured heading, a picker driven by pickerState, and Cancel/OK actions;
 * borderColor tints the header, the picker accents and both button labels.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignerFooterContent(
    borderColor: Color,
    title: String,
    pickerState: DatePickerState,
    onCancel: () -> Unit,
    onDone: (Int, Int, Int) -> Unit
) {
    // Child order sets the vertical order: header, picker, buttons.
    Column {
        // Header box filled with the border colour
        // Shared value: the header padding and the gap between the two buttons both use 16.
        val spacing = 16.dp
        // White is used for both header lines and is also passed into two slots of the picker
        // colours below.
        val headerTextColor = Color.White
        Box(Modifier.fillMaxWidth().background(borderColor, RectangleShape).padding(spacing)) {
            Column {
                // The small caption is a fixed string resource; the title parameter appears only
                // in the larger line below it.
                Text(
                    stringResource(R.string.ui3_recipient_selection_title),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = headerTextColor, fontSize = 14.sp, fontWeight = FontWeight.Normal
                    )
                )
                // A 32 dp gap separates the caption from the title inside the padded header.
                Spacer(Modifier.height(32.dp))
                Text(
                    title,
                    style = MaterialTheme.typography.headlineLarge.copy(color = headerTextColor, fontSize = 22.sp)
                )
            }
        }

        // Date picker box
        Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            val dayTextColor = Color.Black
            val mutedColor = Color.LightGray
            // Keeps borderColor's hue at alpha 0.2, so an opaque border colour becomes a faint
            // tint behind the selected year.
            val selectedYearBackground = borderColor.copy(alpha = 0.2f)
            // All 24 colours are passed by position, so the parameter order of
            // DatePickerDefaults.colors decides which slot each one fills; moving an argument
            // changes which part of the picker it tints.
            val pickerColors = DatePickerDefaults.colors(
                headerTextColor, dayTextColor, dayTextColor, dayTextColor, dayTextColor, mutedColor,
                dayTextColor, mutedColor, borderColor, borderColor, mutedColor, selectedYearBackground,
                mutedColor, dayTextColor, mutedColor, headerTextColor, mutedColor, borderColor,
                mutedColor, borderColor, borderColor, mutedColor, mutedColor, mutedColor
            )
            // With title and headline set to null, the coloured header above is the only heading.
            // With showModeToggle false, the user cannot switch the picker to text input.
            DatePicker(
                pickerState,
                Modifier.fillMaxWidth().wrapContentHeight(),
                title = null,
                headline = null,
                showModeToggle = false,
                colors = pickerColors
            )
        }

        // Cancel / OK buttons row
        Row(
            Modifier.fillMaxWidth().padding(end = 24.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Cancel label is uppercased with Kotlin's locale-independent rules before
            // display.
            Text(
                stringResource(R.string.ui3_cancel).uppercase(),
                Modifier.clickable(onClick = onCancel),
                color = borderColor
            )
            Spacer(Modifier.width(spacing))
            // All three inputs are keys because the confirm action holds all three.
            val confirmAction = remember(pickerState, onDone, onCancel) {
                // A new confirm action is built only when one of the keys changes, so
                // recompositions with the same state and callbacks reuse one instance.
                DatePickerConfirmAction(pickerState, onCancel, onDone)
            }
            // The OK label is shown as written, unlike Cancel, and tapping it runs the remembered
            // action.
            Text(
                stringResource(R.string.action_ok),
                Modifier.clickable { confirmAction.invoke() },
                color = borderColor
            )
        }
    }
}
