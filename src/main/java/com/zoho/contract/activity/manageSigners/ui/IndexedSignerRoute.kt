/*
 * Shows the manage-signers content for the signer position given by the index navigation argument,
 * using the activity's shared view model.
 */
package com.zoho.contract.activity.manageSigners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ManageSignersScreen


class IndexedSignerRoute(
    val activity: AddOrEditSigners,
    val navController: NavHostController
) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {

        // Bundle.getInt yields 0 for a missing key, so index is null, and -1 is passed, only when
        // the entry has no arguments bundle.
        val index =
            backStackEntry.arguments?.getInt("index")
        ManageSignersScreen.ManageSignersContent(
            activity.viewModel,
            navController,
            index ?: -1
        )
    }
}
