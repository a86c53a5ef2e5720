/*
 * Composable column content that draws one dropdown menu item per option, with a tick on the item
 * equal to selectedOption. Each item's click handler is a DropdownSelectAction over the same
 * shared selected and flag states, so any item that is chosen writes into the same state holders.
 */
package app.contract.ui5

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DropdownMenuContent(
    private val options: List<String>,
    private val selectedOption: String,
    private val enabled: Boolean?,
    private val onSelect: (String) -> Unit,
    private val context: Context,
    private val selectedState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        options.forEach { option ->
            val isSelected = option == selectedOption
            // The action is kept across recompositions and rebuilt only when enabled, option,
            // onSelect or context changes.
            val onClick = remember(enabled, option, onSelect, context) {
                DropdownSelectAction(
                    enabled,
                    option,
                    onSelect,
                    context,
                    selectedState,
                    flagState
                )
            }
            DropdownMenuItem(
                onClick = onClick,
                content = DropdownMenuItemContent(text = option, selected = isSelected)
            )
        }
    }
}
