/*
 * Draws one row of a dropdown inside a RowScope. The item text takes the remaining width, and a
 * trailing icon from c_2.a() is shown only when this item equals the text held in selectedText.
 */
package app.contract.ui2

import W.c_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import d0.u0_2
import theme.AppFonts

@Composable
fun RowScope.DropdownItemContent(
    item: String,
    selectedText: u0_2<String>
) {
    // weight(1f) gives the text all the space the icon leaves, so the icon stays at the row's end
    // however long the label is.
    Text(
        modifier = Modifier
            .weight(1f)
            .padding(end = 10.dp),
        text = item,
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFonts.fontFamily,
    )
    // Check mark next to the currently selected entry
    if (item == selectedText.value) {
        Icon(
            imageVector = c_2.a(),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp)
        )
    }
}
