/*
 * Fills a dropdown menu column with one row per CycleItem, showing each item's display text and a
 * check icon on the row whose text equals selectedValueState. Each row's click goes to a
 * CycleSelectAction that is built with this item, the view model and the three shared states, so
 * selection, count and expansion are all handled there.
 */
package app.approvals.ui

import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contract.detail.ContractApprovalViewModel
import app.ui3.UiUtils
import com.zoho.contract.contractactivity.activity.approvals.CycleItem

/**
 * The three MutableState holders are owned by the caller; this class only reads selectedValueState
 * and passes all three to the click actions.
 */
internal class CycleItemDropdownContent(
    private val items: ArrayList<CycleItem>,
    private val viewModel: ContractApprovalViewModel,
    private val selectedValueState: MutableState<String?>,
    private val countState: MutableState<Int>,
    private val expandedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Rows are emitted in the list's order.
        for (item in items) {
            // Keyed on item and viewModel only, so the action is rebuilt when either changes but
            // not when different state holders are passed in.
            val onClick = remember(item, viewModel) {
                CycleSelectAction(item, viewModel, selectedValueState, countState, expandedState)
            }

            // The content lambda runs in a row, so weight(1f, true) on the text takes the
            // remaining width and pushes the check icon to the end.
            DropdownMenuItem(
                onClick = onClick::invoke,
                content = {
                    Text(
                        text = item.displayValue,
                        modifier = Modifier.weight(1f, true).padding(end = 10.dp),
                        color = Color.Unspecified,
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontFamily = UiUtils.appFontFamily,
                    )
                    // Mark the currently selected cycle
                    if (item.displayValue == selectedValueState.value) {
                        // The match is by display text, so two items with equal displayValue would
                        // both show the check.
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 4.dp),
                        )
                    }
                },
            )
        }
    }
}
