package com.zoho.contract.activity.manageSigners.ui

import B2.NavBackStackEntry
import B2.ScreenNavigator
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignerScreenHost
import d0.Composer

/**
 * Renders the signer screen for the "emailId" argument of the back stack entry.
 */
class EmailIdSignerRoute(
    val activity: AddOrEditSigners,
    val navController: ScreenNavigator
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {

        // This is null when the entry has no arguments or no "emailId" key. The value is passed on
        // unchanged.
        val email =
            backStackEntry.arguments?.getString("emailId")

        SignerScreenHost.showSigners(
            0,
            navController,
            activity.viewModel,
            composer,
            email,
            activity.isResendSignOption
        )
    }

}
