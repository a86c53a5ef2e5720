/*
 * Adds an overflow area to a top bar row: when items is non-null it composes a dropdown listing
 * each string, which forwards the tapped title to onItemClick, followed by a more-vert icon
 * button. A null list adds nothing to the row.
 */
package compose.material.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.TopBarContent(
    items: List<String>?,
    onItemClick: (String) -> Unit
) {
    if (items != null) {
        // The menu is never expanded and its dismiss and button actions do nothing
        DropdownMenu(
            expanded = false,
            onDismissRequest = {}
        ) {
            // Entries follow list order; duplicate titles give duplicate entries, each passing the
            // same string.
            for (title in items) {
                DropdownMenuItem(
                    onClick = { onItemClick(title) }
                ) {
                    Text(
                        text = title
                    )
                }
            }
        }
        IconButton(
            onClick = {}
        ) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null
            )
        }
    }
}
