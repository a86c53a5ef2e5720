/*
 * Draws a floating button in the bottom-end corner that toggles a remembered expanded flag. While
 * the flag is set, an animated menu slides up above the button and a full-size backdrop behind it
 * collapses the menu on click. The backdrop, the button, the menu and the fab content all share
 * this one flag, and a launched effect reports each change to the caller. The caller's modifier is
 * applied after fillMaxSize, so the backdrop covers the whole area the caller gives.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui3.UiUtils

@Composable
fun SignerFabMenu(
    modifier: Modifier,
    items: List<Pair<FABItem1, String>>,
    fabItem: FABItem1,
    onItemClick: (String) -> Unit,
    onStateChange: (Boolean) -> Unit,
) {
    // Starts collapsed and keeps its value across recompositions, but is reset if the composable
    // leaves the tree.
    val expanded = remember { mutableStateOf(false) }

// Notify the caller when the fab menu is expanded or collapsed
    LaunchedEffect(expanded.value) {
        // The effect restarts whenever the flag changes, so the callback also fires once with
        // false on first composition.
        onStateChange(expanded.value)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
    ) {
// To consume inner outer touch
        if (expanded.value) {
            // Placed before the button box, so it sits underneath it and only clicks outside the
            // menu and button reach it.
            Box(
                modifier = UiUtils.addClickable(Modifier
                    .fillMaxSize(), { expanded.value = false })
            )
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .background(Color.Transparent, RectangleShape)
        ) {

            // The 75 dp bottom padding lifts the menu above the button instead of over it.
            AnimatedVisibility(
                visible = expanded.value,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 75.dp),
                enter = expandVertically(expandFrom = Alignment.Bottom) + fadeIn(),
                exit = shrinkVertically(shrinkTowards = Alignment.Bottom) + fadeOut(),
            ) {

            SignerMenuContent(
                expanded,
                items,
                onItemClick,
            )()
            }
// To convert button as image corresponds to visibility state
            val imageModifier = UiUtils.addClickable(Modifier
                .align(Alignment.BottomEnd)
                .clip(CircleShape), { expanded.value = !expanded.value })

            // Clicking the card flips the flag, so the same button both opens and closes the menu.
            Card(
                modifier = imageModifier,
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(2131099795),
                    contentColor = colorResource(2131099856),
                ),
            ) {
                FabContent(
                    fabItem,
                    expanded
                )(this)
            }
        }
    }
}
