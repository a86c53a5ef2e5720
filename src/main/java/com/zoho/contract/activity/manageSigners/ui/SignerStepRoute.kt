/*
 * Chooses one of three signer screens from the integer id navigation argument. Each screen gets
 * the activity's shared view model and the nav controller. The first screen also gets the resend
 * flag and the second gets the counterparty name.
 */
package com.zoho.contract.activity.manageSigners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ShowSigners
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignerListScreen
import com.zoho.contract.activity.manageSigners.signerComposableComponents.renderManageSignersScreen

class SignerStepRoute(
    val activity: AddOrEditSigners,
    val navController: NavHostController
)
{

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {

        // Bundle.getInt yields 0 for a missing key, so a route without an id reaches the empty
        // else branch, as does an entry with no arguments bundle.
        val id =
            backStackEntry.arguments?.getInt("id")

        // An unknown id renders nothing.
        when (id) {
            1 -> {
                // This is the same screen EmailIdSignerRoute shows, but with a null email.
                ShowSigners(
                    activity.viewModel,
                    navController,
                    null,
                    activity.isResendSignOption
                )
            }

            2 -> {
                // counterpartyApiName becomes "" if it is null here.
                renderManageSignersScreen(
                    activity.viewModel,
                    navController,
                    activity.counterpartyApiName.orEmpty()
                )
            }

            3 -> {
                SignerListScreen(
                    activity.viewModel,
                    navController
                )
            }

            else -> {
            }
        }
    }
}
