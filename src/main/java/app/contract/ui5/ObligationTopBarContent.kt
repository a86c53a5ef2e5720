/*
 * Compose pieces of the obligation preview: a top bar with no title, a close icon and an overflow
 * menu, and the body, which the activity draws itself. The menu's open flag is local state.
 * Choosing a row closes the menu before it passes the row's text to the callback.
 */
package app.contract.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.zoho.contract.contractactivity.activity.ObligationDetailActivity

/** Top bar of the obligation preview: a close button and an overflow menu of [menuItems]. */
@Composable
fun ObligationTopBarContent(onClose: () -> Unit, menuItems: List<String>, onMenuItemClick: (String) -> Unit) {
    // Remembered across recompositions, so the menu stays open until a row is picked or the menu
    // is dismissed.
    var expanded by remember { mutableStateOf(false) }
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        actions = {
            Box {
                IconButton(onClick = { expanded = true }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
                // Dismissing (tapping outside or pressing back) only closes the menu, and no
                // callback fires.
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Rows follow list order, and duplicate strings give rows that report the same
                    // value.
                    menuItems.forEach { item ->
                        DropdownMenuItem(onClick = {
                            expanded = false
                            onMenuItemClick(item)
                        }) { Text(item) }
                    }
                }
            }
        }
    )
}

/** The preview's body, which the activity holds. */
@Composable
fun ObligationContent(activity: ObligationDetailActivity) {
    activity.PreviewBody()
}
