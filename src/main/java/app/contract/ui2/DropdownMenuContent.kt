/*
 * Fills a dropdown column with one full-width DropdownMenuItem per string. Each item draws its row
 * with DropdownItemContent and handles clicks through a SelectItemAction.
 */
package app.contract.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import d0.u0_2

@Composable
fun ColumnScope.DropdownMenuContent(
    items: List<String>,
    onSelect: (String) -> Unit,
    selectedText: u0_2<String>,
    showDropdown: u0_2<Boolean>
) {

    // remember is keyed on item and onSelect only, so a change to the selectedText or showDropdown
    // holder alone does not rebuild the action.
    items.forEachIndexed { _, item ->
        val onClick = remember(item, onSelect) { SelectItemAction(item, onSelect, selectedText, showDropdown) }
        DropdownMenuItem(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            content = { DropdownItemContent(item, selectedText) }
        )
    }
}
