package com.zoho.contract.activity.manageSigners.ui

import B2.NavBackStackEntry
import B2.ScreenNavigator
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ManageSignersScreen
import d0.Composer

class IndexedSignerRoute(
    val activity: AddOrEditSigners,
    val navController: ScreenNavigator
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {

        // getInt gives 0 for a missing key. The -1 fallback applies only when the entry has no
        // arguments.
        val index =
            backStackEntry.arguments?.getInt("index")
        ManageSignersScreen(
            activity.viewModel,
            navController,
            index ?: -1,
            composer,
            0
        )
    }
}
