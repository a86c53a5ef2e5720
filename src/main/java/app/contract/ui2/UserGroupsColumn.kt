/*
 * Lays out users by group. Each group gets one row, emitted in ascending key order; the row is
 * centred, scrolls horizontally and is at least as wide as the screen. In each row,
 * signerListFragment.UserRow is called for every user, with flags marking the first and last user
 * in that group.
 */
package app.contract.ui2

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.contract.model.chartflowmodel.User
import java.util.SortedMap

@Composable
fun UserGroupsColumn(groups: SortedMap<Int, List<User>>, configuration: Configuration, signerListFragment: SignerListFragment) {
    // toList keeps the SortedMap's ascending key order. The keys themselves are not used.
    for ((_, dataModel) in groups.toList()) {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .widthIn(min = configuration.screenWidthDp.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            for ((index, data) in dataModel.withIndex()) {
                signerListFragment.UserRow(
                    user = data,
                    isFirst = index == 0,
                    isLast = index == dataModel.size - 1
                )
            }
        }
    }
}
