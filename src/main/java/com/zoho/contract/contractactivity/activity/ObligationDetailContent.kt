/*
 * Composable body of the obligation detail screen, driven by the screen's fields and its
 * RecurringViewModel. It collects the activity item and error message flows as state and shows a
 * toast for each new error. It starts the load when the network is available and shows the
 * no-internet content otherwise. It then hosts a NavHost whose graph is built by
 * NavHostContentBuilder.
 */
package com.zoho.contract.contractactivity.activity

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.contract.ui5.NavHostContentBuilder
import app.contract.ui5.showNoInternetContent
import app.resources.AppResources
import androidx.compose.runtime.getValue

/**
 * Displays the Obligation Detail page.
 * Collects the ViewModel state and orchestrates the main UI layout.
 */

@Composable
fun ObligationDetailContent(obligationDetailScreen: ActivitiesObligationDetailScreen) {

    val viewModel = obligationDetailScreen.viewModel
    val activityItemFlow = viewModel.activityItemFlow.collectAsState()

    val errorMessage by viewModel.errorMessage.collectAsState()
    val context = LocalContext.current

    // The effect is keyed on the message, so a toast appears only when the value changes, and a
    // null message shows nothing.
    LaunchedEffect(errorMessage) {
        errorMessage?.let { message ->
            Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    if (AppResources.isNetworkAvailable()) {
        // Keyed on Unit, so the load starts once while this branch stays in composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            ObligationLoadEffect(obligationDetailScreen)
        }
    } else {
        showNoInternetContent()
    }

    val navController = rememberNavController()

    val title = obligationDetailScreen.getString(R.string.contract_contracts)

    val onSelect = remember(navController, obligationDetailScreen, activityItemFlow) {
        NavHostContentBuilder(navController, obligationDetailScreen, activityItemFlow)
    }

    NavHost(navController, title, builder = onSelect)

}
