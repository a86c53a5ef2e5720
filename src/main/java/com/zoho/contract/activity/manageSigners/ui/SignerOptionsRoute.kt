/*
 * Shows the signer action bar, configured from the activity's launch fields and shared view model.
 * It hands the bar two callbacks that end the activity: one for closing and one for finishing an
 * update.
 */
package com.zoho.contract.activity.manageSigners.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.signers.actions.SignersResultHandler
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignerActionBar

class SignerOptionsRoute(
    val activity: AddOrEditSigners,
    val navController: NavHostController
) {
    @Composable
    fun Content(it: NavBackStackEntry) {

        // These values are read from the activity on each composition. They are plain fields, not
        // state, so a later change to them does not trigger recomposition.
        val isResendSignOption = activity.isResendSignOption
        val isUpdateSigners = activity.isUpdateSigners
        val contractApiName = activity.contractApiName
        val amendmentId = activity.amendmentId
        val viewModel = activity.viewModel
        val signBy = activity.signBy

        // Remembered callbacks, recreated only when the activity instance changes: closing sets
        // result 222 and finishes; a finished update maps its code to a result and finishes.
        val onBottomSheetView = remember(activity) {
            {
                activity.setResult(222)
                activity.finish()
            }
        }
        val resultHandler = remember(activity) { SignersResultHandler(activity) }
        // This lambda adapts the handler to an (Int) -> Unit callback. Unlike the remembered
        // values above, it is rebuilt on every recomposition.
        val onActionBarStateChange = { code: Int -> resultHandler.invoke(code); Unit }

        SignerActionBar(
            isResendSignOption,
            isUpdateSigners,
            contractApiName.orEmpty(),
            amendmentId.orEmpty(),
            viewModel,
            signBy,
            navController,
            onBottomSheetView,
            onActionBarStateChange
        )
    }
}
