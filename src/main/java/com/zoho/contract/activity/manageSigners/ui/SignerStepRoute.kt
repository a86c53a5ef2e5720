package com.zoho.contract.activity.manageSigners.ui

import B2.NavBackStackEntry
import B2.ScreenNavigator
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ManageSignersContent
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignerListScreen
import com.zoho.contract.activity.manageSigners.signerComposableComponents.validateSignerEmail
import d0.Composer

class SignerStepRoute(
    val activity: AddOrEditSigners,
    val navController: ScreenNavigator
) : Function3<NavBackStackEntry, Composer, Int, Unit>
{

    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {

        // getInt returns 0 for a missing key, and the value is null only when there are no
        // arguments. Both cases reach the else branch.
        val id =
            backStackEntry.arguments?.getInt("id")

        // Each step has its own group key, so changing id replaces the previous step's composition
        // state instead of reusing it.
        when (id) {
            1 -> {
                composer.startReplaceGroup(-122569214)
                ManageSignersContent(
                    0,
                    navController,
                    activity.viewModel,
                    composer,
                    null,
                    activity.isResendSignOption
                )
                composer.endReplaceGroup()
            }

            2 -> {
                composer.startReplaceGroup(-122560895)
                validateSignerEmail(
                    activity.viewModel,
                    navController,
                    activity.counterpartyApiName.orEmpty(),
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }

            3 -> {
                composer.startReplaceGroup(-122551700)
                SignerListScreen(
                    activity.viewModel,
                    navController,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }

            else -> {
                // An unknown id renders nothing, but still opens and closes a group so the group
                // structure stays the same shape.
                composer.startReplaceGroup(496066594)
                composer.endReplaceGroup()
            }
        }
    }
}
