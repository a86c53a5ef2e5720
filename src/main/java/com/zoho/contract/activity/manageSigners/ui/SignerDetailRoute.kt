package com.zoho.contract.activity.manageSigners.ui

import B2.NavBackStackEntry
import B2.ScreenNavigator
import com.zoho.contract.activity.manageSigners.signerComposableComponents.assignFlag
import d0.Composer

class SignerDetailRoute(
    val activity: AddOrEditSigners,
    val navController: ScreenNavigator
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {

        // This is null when there are no arguments or no "emailId" key. It is forwarded as is.
        val emailId =
            backStackEntry.arguments?.getString("emailId")

        // The activity fields are read at composition time, so they hold the values set in
        // onCreate.
        assignFlag(
            activity.viewModel,
            navController,
            activity.counterpartyApiName,
            emailId,
            activity.isResendSignOption,
            composer,
            0
        )
    }
}
