package com.zoho.contracts.onboarding

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.onboarding.JoinOrgScreen
import kotlin.jvm.internal.Ref

@Composable
fun InviteRouteContent(
    activity: CreateOrJoinOrganizationActivity,
    inviteUrlRef: Ref.ObjectRef<String?>,
    navController: NavHostController,
    joinFlag: MutableState<Boolean>
) {
    // The !! throws NullPointerException when activity.viewModel is null.
    val viewModel = activity.viewModel!!
    // May be null; it is read straight from inviteUrlRef.
    val inviteUrl = inviteUrlRef.element

    // Cancel action is cached in the composition
    // Built only once; it is not keyed on joinFlag, so it keeps the first one. Cancelling the
    // invite flow offers the create-or-join choice.
    val onCancelInviteFlow = remember { { joinFlag.value = true } }

    JoinOrgScreen(viewModel, navController, inviteUrl, onCancelInviteFlow)

    // Clear intent after handling
    activity.intent?.replaceExtras(Bundle())
    activity.intent?.extras?.keySet()?.forEach {
        activity.intent.removeExtra(it)
    }
    activity.intentExtras = null
}
