/*
 * Builds the composable content for a navigation destination. It remembers one back-press action
 * per screen instance and passes to showScreen the current activity item, the view model, and the
 * screen's pending-page flag, contract name and active obligation. Reading activityItemFlow.value
 * inside the lambda makes the destination recompose when the item changes.
 */
package com.zoho.contract.contractactivity.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.contract.ui5.ActivitiesBackPressAction
import app.contract.ui5.showScreen
import com.zoho.common.model.ActivityItemModel

fun ObligationDetailRouteLambda(
    navController: NavHostController,
    obligationDetailScreen: ActivitiesObligationDetailScreen,
    activityItemFlow: State<ActivityItemModel?>
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    val onBackClick = remember(obligationDetailScreen) {
        ActivitiesBackPressAction(obligationDetailScreen)
    }

    showScreen(
        navController,
        activityItemFlow.value,
        obligationDetailScreen.viewModel,
        obligationDetailScreen.isPendingPage,
        obligationDetailScreen.contractApiName,
        obligationDetailScreen.activeObligation,
        onBackClick
    )
}
