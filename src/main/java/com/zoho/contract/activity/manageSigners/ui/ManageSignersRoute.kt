package com.zoho.contract.activity.manageSigners.ui

import B2.NavBackStackEntry
import B2.ScreenNavigator
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ContactPickerScreen
import d0.Composer

/**
 * Ignores the back stack entry, because the contact picker needs only the nav controller.
 */
class ManageSignersRoute(
    val navController: ScreenNavigator
) : Function3<NavBackStackEntry, Composer, Int, Unit>
{
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {

        ContactPickerScreen(
            navController,
            composer,
            0
        )

    }

}
