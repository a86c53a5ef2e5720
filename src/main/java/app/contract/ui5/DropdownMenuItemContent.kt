/*
 * Composable row content for one dropdown entry. It shows the option text on the left and, when
 * selected is true, a tinted tick image at the far right.
 */
package app.contract.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily
import com.zoho.contract.R

class DropdownMenuItemContent(
    private val text: String,
    private val selected: Boolean
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = d1.F_2.q,
                fontFamily = appFontFamily
            )
            // The weighted spacer takes all leftover width, so the tick stays at the end of the
            // row whatever the length of the text.
            Spacer(Modifier.weight(1f))
            if (selected) {
                // Size is applied before padding, so the box is 32dp square and the 16dp start
                // padding leaves a 16dp-wide area for the tick. A null contentDescription makes
                // accessibility services skip it.
                Image(
                    painter = painterResource(R.drawable.tick),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).padding(start = 16.dp),
                    colorFilter = ColorFilter.tint(x0.o0_2.b)
                )
            }
        }
    }
}
