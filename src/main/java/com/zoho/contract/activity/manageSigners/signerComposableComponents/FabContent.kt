package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Content displayed inside the FAB when expanded or collapsed.
 *
 * @param fabItem Contains the icon used when FAB is collapsed.
 * @param expanded Indicates if the FAB is expanded.
 */
class FabContent(private val fabItem: FABItem1, private val expanded: MutableState<Boolean>) {

    @Composable
    operator fun invoke(p1: ColumnScope) {

        // While expanded, the FAB shows a fixed drawable in place of the item icon. The item icon
        // comes back when collapsed.
        val icon = if (expanded.value) painterResource(2131230924) else fabItem.icon
        Icon(
            icon, "FAB", Modifier.padding(16.dp)
        )
    }
}
