/*
 * Draws a top app bar dropdown menu whose visibility follows the expanded state and lists each
 * string item as a clickable text entry.
 */
package app.contract.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils

class TopAppBarContent(
    private val expanded: MutableState<Boolean>,
    private val items: List<String>,
    private val onItemSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val isExpanded = expanded.value
        // Remembered once so the same dismiss lambda is reused across recompositions; it only
        // collapses the menu.
        val onDismiss = remember { { expanded.value = false } }
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDismiss
        ) {
            for (item in items) {
                // Keyed on the handler and the item, so a new click lambda is built when either
                // changes; it does not collapse the menu by itself.
                val onClick = remember(onItemSelected, item) { { onItemSelected(item) } }
                DropdownMenuItem(onClick = onClick) {
                    // Every entry uses the same fixed style: 14 sp in the app font family.
                    Text(
                        text = item,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.q,
                        fontFamily = UiUtils.appFontFamily
                    )
                }
            }
        }
    }
}
