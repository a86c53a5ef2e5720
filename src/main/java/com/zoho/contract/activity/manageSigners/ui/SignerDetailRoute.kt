/*
 * Shows the signer detail screen for the emailId navigation argument. It passes the activity's
 * shared view model, counterparty name and resend flag.
 */
package com.zoho.contract.activity.manageSigners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignersScreen


class SignerDetailRoute(
    val activity: AddOrEditSigners,
    val navController: NavHostController
) {

    @Composable
    fun Content(
        backStackEntry: NavBackStackEntry
    ) {

        val emailId =
            backStackEntry.arguments?.getString("emailId")

        // counterpartyApiName is passed as nullable, but it holds at least "" once onCreate has
        // run.
        SignersScreen(
            activity.viewModel,
            navController,
            activity.counterpartyApiName,
            emailId,
            activity.isResendSignOption
        )
    }
}
