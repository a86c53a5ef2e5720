/*
 * Shows a closable image for the user given by the zuid navigation argument. The image URL comes
 * from the activity's urlProvider, and the image is loaded with the shared view model's image
 * loader. Closing pops one entry off the back stack.
 */
package com.zoho.contract.activity.manageSigners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.remember
import com.zoho.contract.activity.manageSigners.signerComposableComponents.showImageWithClose


class ZuidSignerRoute(
    val activity: AddOrEditSigners,
    val navController: NavHostController
) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // Bundle.getLong yields 0 for a missing key, so zuid is null only when the entry has no
        // arguments bundle.
        val zuid =
            backStackEntry.arguments?.getLong("zuid")

        val imageLoader = activity.viewModel.imageLoader
        // urlProvider must be set on the activity before this route composes; the !! throws a
        // NullPointerException if it is null.
        val urlProvider = activity.urlProvider!!
        // The id is passed as its decimal string; for example, 12345L becomes "12345".
        val imageUrl = urlProvider.getFileDownloadUrl(zuid.toString())

        // The close action goes back one screen; it is rebuilt only when the nav controller
        // changes.
        val onCloseRequest = remember(navController) { { navController.popBackStack(); Unit } }

        showImageWithClose(
            imageLoader,
            onCloseRequest,
            imageUrl
        )
    }
}
