/*
 * Returns a navigation destination that shows the approval screen with the activity's view model,
 * navigator and approval type values, passing a callback that finishes the activity.
 */
package com.zoho.contract.contractactivity.activity.approvals

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.approvals.ui.showApprovalScreen

/**
 * The lambda reads the activity's properties when it composes, so it sees the values set in
 * onCreate.
 */
fun ActivityFilter(
    navigator: NavHostController,
    activity: ApprovalsDetailActivityScreen
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {

    showApprovalScreen(
        activity.viewModel,
        navigator,
        activity.approvalType,
        activity.approvalTypeNumber,
        { activity.finish() }
    )
}
