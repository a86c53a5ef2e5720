package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import d1.F_2
import app.filter.FilterItem
import app.ui3.UiUtils
import x0.o0_2

/**
 * Row content for one lazy-list index. The selection mark matches by name, so every item whose
 * name equals selectedValue shows it, and the match is case-sensitive.
 */
internal class SelectableItemRow(
    private val items: ArrayList<FilterItem>,
    private val onSelect: (FilterItem) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedValue: String,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, which is the same list whose size was
        // passed to the lazy list.
        val item = items[index]

        val rowModifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The choice is delivered before dismissal, so the callback runs while the list is
                // still shown.
                onSelect(item)
                onDismiss()
            }
            .padding(top = 8.dp, bottom = 8.dp)

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.label,
                fontFamily = UiUtils.filterItems,
                fontSize = 14.sp,
                fontWeight = F_2.q,
                color = o0_2.b,
                modifier = Modifier.weight(1f),
            )

            // Marks the entry that matches the current selection.
            if (item.label == selectedValue) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "Selected",
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.orange),
                )
            }
        }
    }
}
