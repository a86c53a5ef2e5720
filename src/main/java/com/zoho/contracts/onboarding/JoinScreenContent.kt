package com.zoho.contracts.onboarding

import androidx.compose.runtime.Composable
import app.onboarding2.showStatusScreen
import kotlin.jvm.internal.Ref

@Composable
fun JoinScreenContent(
    activity: CreateOrJoinOrganizationActivity,
    inviteUrlRef: Ref.ObjectRef<String?>,
    joinFlag: Ref.BooleanRef
) {
    // The refs themselves are shared, not their current values. An invite link that reaches
    // this route could not be used: the status screen tells so.
    val viewModel = activity.viewModel!!
    showStatusScreen(if (joinFlag.element) inviteUrlRef.element?.let { viewModel.domainErrorScreen.value?.errorDetails?.errorCode } else null)
}
