/*
 * Draws a top-aligned column with two 14sp notes and a checkbox row, with all text and colours
 * read from resources. The checked flag is not held here: it lives in a MutableState<Boolean> that
 * the caller creates and passes in. The caller reads the user's choice from that same object, and
 * every composable that reads it recomposes when it flips. The class takes the place of a plain
 * composable lambda, so an instance can be handed to any slot that takes @Composable () -> Unit.
 */
package app.approvals.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils

/**
 * isChecked is shared with the caller, and this class never sets its starting value, so the box
 * first shows whatever state the caller gave it.
 */
class ApprovalSettingsContent(
    private val isChecked: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // A bare Modifier puts no size limits on the column, so it wraps its content; only the
        // checkbox row below stretches to full width.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each 5dp spacer, here and below, separates the stacked texts; this first one also
            // leaves a gap above the first note.
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(
                    R.string.contract_action_approve_approvals_note
                ),
                color = androidx.compose.ui.res.colorResource(
                    id = R.color.text_title_color
                ),
                fontSize = 14.sp,
                fontFamily = UiUtils.appFontFamily
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = androidx.compose.ui.res.stringResource(
                    R.string.contract_action_approve_auto_perform
                ),
                color = androidx.compose.ui.res.colorResource(
                    id = R.color.text_title_color
                ),
                fontSize = 14.sp,
                fontFamily = UiUtils.appFontFamily
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The whole row, including the label, toggles isChecked. The row and the checkbox are
            // the only places in this code that write isChecked.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .align(Alignment.Start)
                    .clickable { isChecked.value = !isChecked.value }
            ) {
                // The checkbox mirrors isChecked. Its own change handler stores the new value in
                // isChecked.
                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = { isChecked.value = it },
                    modifier = Modifier.padding(start = 0.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = androidx.compose.ui.res.colorResource(
                            id = R.color.checkbox_checked_color
                        )
                    )
                )
                // Unlike the two notes above, this label sets no colour, so it takes the default
                // content colour of its surroundings.
                Text(
                    text = androidx.compose.ui.res.stringResource(
                        R.string.contract_action_approve_notes_mark_approved
                    ),
                    fontSize = 14.sp,
                    fontFamily = UiUtils.appFontFamily
                )
            }
        }
    }
}
