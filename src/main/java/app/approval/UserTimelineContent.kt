/*
 * Renders each step group, in ascending key order of the sorted map, as its own Row at least as
 * wide as the screen. The group's users are laid out left to right as cards. Each Row gets its own
 * scroll state.
 */
package app.approval

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.contract.model.chartflowmodel.User
import java.util.SortedMap

@Composable
internal fun ApprovalFragment.UserTimelineContent(
    stepsByIndex: SortedMap<Int, List<User>>,
    configuration: Configuration
) {
    for (stepGroup in stepsByIndex.values) {
        Row(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .widthIn(min = configuration.screenWidthDp.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The flags mark the first and last card of a group. A group with one user passes true
            // for both.
            stepGroup.forEachIndexed { idx, user ->
                renderUserCard(
                    user,
                    idx == 0,
                    idx == stepGroup.lastIndex
                )
            }
        }
    }
}
