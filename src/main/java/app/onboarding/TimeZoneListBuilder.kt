/*
 * Emits one clickable row per time zone option, showing its display name and a tinted checkmark on
 * the selected one. The selection is fixed when the builder is constructed, so the checkmark moves
 * only when a new builder is made with another selectedTimeZone. Clicks are reported through the
 * two callbacks.
 */
package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily
import com.zoho.common.model.timeZones.TimeZoneOption
import java.util.ArrayList

/**
 * Builds the lazy list items for each time zone option with
 * click handling and a selected-state checkmark.
 */
internal class TimeZoneListBuilder(
    private val timeZones: ArrayList<TimeZoneOption>,
    private val onTimeZoneSelected: (TimeZoneOption) -> Unit,
    private val onRetry: () -> Unit,
    private val selectedTimeZone: TimeZoneOption?,
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) =
        with(listScope) {
            // One item per element, in list order; index 0 maps to the first option.
            items(timeZones.size) { index ->
                val optionType = timeZones[index]

                // clickable is applied before padding, so the 8 dp above and below the text are
                // part of the touch area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The selection callback runs before onRetry, so onRetry sees whatever
                            // the first callback changed.
                            onTimeZoneSelected(optionType)
                            onRetry()
                        }
                        .padding(top = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f lets the name take all the width left after the spacer and icon,
                    // keeping the checkmark at the row's end.
                    Text(
                        text = optionType.displayName,
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Matches by key rather than object identity, so an option whose key equals
                    // the selection's key is marked even if it is a different instance.
                    if (optionType.key == selectedTimeZone?.key) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_selected),
                            contentDescription = "Selected",
                            modifier = Modifier.size(18.dp),
                            tint = colorResource(id = R.color.primary_base)
                        )
                    }
                }
            }
        }
}
