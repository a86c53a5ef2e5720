/*
 * Emits email chips into a FlowRow until a width budget would be exceeded, then shows a "+N" chip
 * for the chips left out. Each chip counts as itemSpacing wide rather than being measured, and
 * rowWidth grows by that width plus 4 dp for each chip after the first. The last chip is emitted
 * even when it passes the budget. The hidden count goes into shared state, which drives the "+N"
 * chip.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package email.field.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.common.model.emailUserModel.EmailUser

class EmailChipRowContent(
    private val emailUsers: List<EmailUser>,
    private val itemSpacing: Int,
    private val maxWidth: Int,
    private val hiddenCountState: MutableState<Int>,
    private val onEmailChange: (String) -> Unit,
    private val measureScope: SubcomposeMeasureScope
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        var rowWidth = 0
        var chipsOnCurrentRow = 0
        var hiddenCount = 0
        for ((index, chip) in emailUsers.withIndex()) {
            // chipsOnCurrentRow is never reset, so this is the number of chips not yet emitted.
            val remainingItems = emailUsers.size - chipsOnCurrentRow
            val isLast = index == emailUsers.lastIndex
            val itemWidth = itemSpacing
            val newRowWidth = rowWidth + itemWidth
            // Stop before the first chip that would exceed the limit and record how many are left out
            if (newRowWidth > maxWidth && !isLast) {
                hiddenCount = remainingItems
                break
            }
            EmailChip(chip, EmailSelectHandler(onEmailChange, chip))
            chipsOnCurrentRow++
            if (rowWidth == 0) rowWidth = itemWidth else {
                // Example: width 50, budget 200, and 4 dp as 10 px. rowWidth goes 50, 110, 170,
                // and the fourth chip would reach 220, so with five chips two are hidden.
                val oldRows = rowWidth / itemWidth
                val newRows = newRowWidth / itemWidth
                if (oldRows < newRows) {
                    rowWidth += with(measureScope) { 4.dp.roundToPx() } + itemWidth
                }
            }
            Spacer(Modifier.padding(4.dp))
        }
        // Written only when it differs, so an unchanged count leaves the state untouched.
        if (hiddenCountState.value != hiddenCount) hiddenCountState.value = hiddenCount
        if (hiddenCountState.value > 0) {
            // Clicking does nothing, and the container and border share one color resource.
            AssistChip(
                onClick = {},
                label = {
                    Text("+${hiddenCountState.value}")
                },
                shape = RoundedCornerShape(16.dp),
                colors = AssistChipDefaults.assistChipColors(containerColor = colorResource(2131099950)),
                border = AssistChipDefaults.assistChipBorder(enabled = true, borderColor = colorResource(2131099950))
            )
        }
    }
}
