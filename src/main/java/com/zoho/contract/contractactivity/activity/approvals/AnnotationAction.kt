/*
 * Returns a navigation destination that renders the contract detail screen with the navigator and
 * the screen activity's view model.
 */
package com.zoho.contract.contractactivity.activity.approvals

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.approvals.ui.ContractDetailScreen

/**
 * The back stack entry is ignored, so no route arguments reach the detail screen.
 */
fun AnnotationAction(
    navigator: NavHostController,
    screen: ApprovalsDetailActivityScreen
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ContractDetailScreen(navigator, screen.viewModel)
}
