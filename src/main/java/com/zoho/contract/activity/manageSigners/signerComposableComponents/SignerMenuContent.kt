/*
 * Renders the item rows of an expandable menu as a Compose column. Each row's click handler first
 * closes the menu by setting expandedState to false, then reports the row's label. Rows follow
 * menuItems order, and each is laid out right-aligned with a label and a circular icon badge.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import app.ui3.UiUtils

/**
 * Draws one row per menu pair: the label, then the item's icon in a shadowed circle. Tapping a row
 * collapses expandedState, then passes the label to onItemClick.
 */
class SignerMenuContent(
    private val expandedState: MutableState<Boolean>,
    private val menuItems: List<Pair<FABItem1, String>>,
    private val onItemClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row's click lambda is remembered with onItemClick and label as keys, so it is
            // rebuilt only when one of those changes. expandedState is captured by the lambda
            // rather than used as a key.
            menuItems.forEach { (item: FABItem1, label) ->
                val clickCallback = remember(onItemClick, label) {
                    { expandedState.value = false; onItemClick(label) }
                }
                // The padded modifier is combined with the callback by UiUtils.addClickable before
                // it becomes the Row's modifier. Children are spaced 8dp apart and centred
                // vertically.
                Row(modifier = UiUtils.addClickable(
                    Modifier
                        .padding(horizontal = 10.dp, vertical = 12.dp),
                    clickCallback
                ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically) {

                    Spacer(modifier = Modifier.weight(1f))  // Pushes the label and icon to the end

                    // The 12dp end padding adds to the Row's 8dp spacing, giving 20dp between the
                    // label and the badge.
                    Text(
                        text = label,
                        color = Color.Black,
                        fontFamily = UiUtils.appFontFamily,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W900,
                        modifier = Modifier.padding(end = 12.dp)
                    )
                    // Modifier order matters here. The shadow is drawn from the circle outline
                    // first, then clip makes the RectangleShape background render as a 40dp
                    // circle.
                    Box(
                        modifier = Modifier
                            .size(40.dp) // Size of the whole circle
                            .shadow(4.dp, CircleShape, clip = false)
                            .clip(CircleShape)
                            .background(
                                color = colorResource(id = R.color.cyan_medium),
                                shape = RectangleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {

                        // painter comes from the FABItem1's icon, and the tint recolours it over
                        // the badge's background.
                        Icon(
                            painter = item.icon,
                            contentDescription = "Menu Item Icon",
                            tint = colorResource(id = R.color.cyan_turquoise)
                        )
                    }

                }
            }
        }
    }
}
