package com.zoho.contracts.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CreateOrJoinButtons(
    activity: CreateOrJoinOrganizationActivity,
    joinFlag: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Rebuilt whenever the activity changes, so the click action follows the current
        // activity. Create closes the dialog and asks for the creation screen.
        val onCreateClick = remember(activity) {
            {
                joinFlag.value = false
                activity.viewModel?.showCreateOrgFlow?.value = true
            }
        }
        Button(onClick = onCreateClick) {
            CreateOrgButtonLabel(activity)
        }

        // Unlike createClick, this is not keyed on activity. Join closes the dialog and stays on
        // the invites screen.
        val onJoinClick = remember { { joinFlag.value = false } }
        Button(onClick = onJoinClick) {
            JoinOrgButtonLabel(activity)
        }
        // Both buttons sit in the one row.
    }
}
