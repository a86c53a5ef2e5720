/*
 * Draws a 5dp tab row indicator in a fixed colour resource, placed under the tab whose index is
 * held in the shared selectedTab state.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.settings.R

internal class TabIndicator(private val selectedTab: MutableState<Int>) {
    @Composable
    operator fun invoke(
        tabPositions: List<TabPosition>
    ) {
        val color = colorResource(R.color.color_4F76D8)
        // selectedTab.value must be a valid index into tabPositions. With three tabs, values 0 to
        // 2 work, and 3 throws IndexOutOfBoundsException. Reading the state here makes the
        // indicator recompose when the selection changes.
        val tabPosition = tabPositions[selectedTab.value]
        TabRowDefaults.Indicator(
            modifier = Modifier
                .tabIndicatorOffset(tabPosition)
                .height(5.dp),
            color = color
        )
    }
}
