/*
 * Shows the organization creation screen with the activity's view model; the !! throws if
 * viewModel is null.
 */
package com.zoho.contracts.onboarding

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.onboarding.OrgCreationScreen

@Composable
fun OrgScreenContent(
    activity: CreateOrJoinOrganizationActivity,
    navController: NavHostController
) {
    val viewModel = activity.viewModel!!
    OrgCreationScreen(viewModel, navController)
}
