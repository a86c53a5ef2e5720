package com.zoho.contract.activity.manageSigners.ui

import B2.NavBackStackEntry
import B2.ScreenNavigator
import com.zoho.contract.activity.manageSigners.signerComposableComponents.showImageWithClose
import d0.Composer
import app.signers.actions.NavControllerAction

class ZuidSignerRoute(
    val activity: AddOrEditSigners,
    val navController: ScreenNavigator
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val zuid =
            backStackEntry.arguments?.getLong("zuid")

        val imageLoader = activity.viewModel.imageLoader
        val urlProvider = activity.apiConfig
        // The URL is built from the zuid's decimal text, so 12345 becomes "12345".
        val imageUrl = urlProvider.getFileDownloadUrl(zuid.toString())

        // Close callback, recreated only when the nav controller changes
        composer.startReplaceGroup(-122499967)
        // The close callback is remembered per nav controller. A new controller instance gets a
        // fresh callback bound to it, and recompositions reuse the existing one.
        val navControllerChanged = composer.changedInstance(navController)
        var closeAction = composer.rememberedValue()
        if (navControllerChanged || closeAction == Composer.Empty) {
            closeAction = NavControllerAction(navController, 0)
            composer.updateRememberedValue(closeAction)
        }
        val onCloseRequest = closeAction as Function0<*>
        composer.endReplaceGroup()

        showImageWithClose(
            3072,
            imageLoader,
            composer,
            imageUrl,
            onCloseRequest
        )
    }
}
