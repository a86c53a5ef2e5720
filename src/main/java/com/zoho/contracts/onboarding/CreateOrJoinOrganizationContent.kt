package com.zoho.contracts.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dashboard.OnboardingViewModel
import app.onboarding.ClearAndInvokeAction
import app.onboarding.CreateOrgScreen

// Composable content of CreateOrJoinOrganizationActivityRevamp.
@Composable
fun CreateOrJoinOrganizationContent(activity: CreateOrJoinOrganizationActivityRevamp, onDismiss: () -> Unit, dialogState: MutableState<Boolean>) {
    val viewModel: OnboardingViewModel = activity.viewModel
    // Rebuilt when the activity changes; otherwise the stored dismiss action is reused as is.
    val function0 = remember(activity) { ClearAndInvokeAction(activity, onDismiss) }
    // Created only once, so a later different dialogState does not replace the stored action.
    val function1 = remember { { dialogState.value = true } }
    CreateOrgScreen(viewModel, { function0.invoke() }, function1)
}
