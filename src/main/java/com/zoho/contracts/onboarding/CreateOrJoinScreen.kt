package com.zoho.contracts.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.onboarding.OnboardingNavGraph
import com.zoho.contracts.R
import kotlin.jvm.internal.Ref

/**
 * Passes navController with the start route createOrJoinOrganizationScreen to NavHost, and adds
 * the dialog of create and join buttons while joinFlag is true.
 */
@Composable
fun CreateOrJoinScreen(activity: CreateOrJoinOrganizationActivity) {
    // joinFlag starts false, so the dialog stays hidden until something sets it.
    val joinFlag = remember { mutableStateOf(false) }

    val navController = rememberNavController()
    val viewModel = activity.viewModel
    var inviteUrl: String? = null
    val showCreateOrgFlow = viewModel?.showCreateOrgFlow

    // This is null when viewModel or showCreateOrgFlow is null; OrgCreationNavigator then
    // takes its pop branch.
    val isOrgCreationFlag: State<Boolean>? = showCreateOrgFlow?.collectAsState()

    // The effect is rebuilt when the flag's value or navController changes.
    LaunchedEffect(isOrgCreationFlag?.value, navController) {
        OrgCreationNavigator(navController, isOrgCreationFlag).navigate()
    }

    // Rebuilt when the activity changes, so the back action never keeps an earlier activity.
    // Back closes the create-or-join dialog when it shows; otherwise it leaves the screen.
    val onBack = remember(activity) {
        {
            if (joinFlag.value) {
                joinFlag.value = false
            } else {
                activity.finish()
            }
        }
    }
    BackHandler(true, onBack)

    val isJoinInvite = Ref.BooleanRef()
    val extras = activity.intentExtras
    // Bundle.getBoolean returns false for a missing key, so only an explicit true marks a
    // join invite.
    isJoinInvite.element = extras != null && extras.getBoolean("IS JOIN INVITE URL")
    val inviteUrlRef = Ref.ObjectRef<String?>()
    if (isJoinInvite.element) {
        inviteUrl = activity.intentExtras?.getString("INVITE URL")
        // A join invite with no INVITE URL yields "" instead of null; for non-invites
        // inviteUrl stays null.
        if (inviteUrl == null) {
            inviteUrl = ""
        }
    }
    // This is filled before OrgNavGraph is created, so the graph holds a ref that already
    // carries this composition's URL.
    inviteUrlRef.element = inviteUrl

    NavHost(
        navController,
        "createOrJoinOrganizationScreen",
        builder = OnboardingNavGraph(activity, inviteUrlRef, navController, joinFlag, isJoinInvite)
    )

    if (joinFlag.value) {
        val onDismiss = remember { { joinFlag.value = false } }
        AlertDialog(
            onDismissRequest = onDismiss,
            buttons = { CreateOrJoinButtons(activity, joinFlag) },
            text = { Text(text = stringResource(R.string.create_or_join_organization)) }
        )
    }
}
