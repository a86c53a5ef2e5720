/*
 * Shows the contact picker screen with only the nav controller. The route needs no activity state,
 * and it ignores its back stack entry.
 */
package com.zoho.contract.activity.manageSigners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ContactPickerScreen


class ManageSignersRoute(
    val navController: NavHostController
) {
    @Composable
    fun Content(it: NavBackStackEntry) {

        ContactPickerScreen(
            navController
        )

    }

}
