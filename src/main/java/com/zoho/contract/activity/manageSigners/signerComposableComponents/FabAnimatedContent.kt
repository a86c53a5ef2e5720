package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Animated content displayed when FAB items are visible.
 *
 * @param isExpanded Expanded state of the FAB.
 * @param fabItemTitle List of FAB items with icons and titles.
 * @param onSelect Callback triggered when an item is selected.
 */
class FabAnimatedContent(
    private val isExpanded: MutableState<Boolean>,
    private val fabItemTitle: List<Pair<FABItem1, String>>,
    private val onSelect: (String) -> Unit) {

    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {

        Surface(
            shape = RoundedCornerShape(8),
            color = x0.o0_2.i
        ) {
            Column(modifier = Modifier.padding(8.dp)) {
                // Only the title of each pair is shown here; the FABItem1 half is not used by this
                // menu.
                fabItemTitle.forEach { (_, title) ->
                    Text(
                        text = title,
                        modifier = Modifier
                            .clickable {
                                // Collapse before calling onSelect so the menu closes even if the
                                // callback navigates away. The handler receives the title text, so
                                // it has to match on titles.
                                isExpanded.value = false
                                onSelect(title)
                            }
                            .padding(8.dp)
                    )
                }
            }
        }
    }
}
