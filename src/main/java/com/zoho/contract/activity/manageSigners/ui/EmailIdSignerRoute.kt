/*
 * Shows the signers screen for the signer identified by the emailId navigation argument, together
 * with the activity's shared view model and resend flag.
 */
package com.zoho.contract.activity.manageSigners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ShowSigners


class EmailIdSignerRoute(
    val activity: AddOrEditSigners,
    val navController: NavHostController
) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {

        // This is null when the entry has no arguments or no emailId key, and it is passed on
        // unchanged.
        val email =
            backStackEntry.arguments?.getString("emailId")

        ShowSigners(
            activity.viewModel,
            navController,
            email,
            activity.isResendSignOption
        )
    }

}
