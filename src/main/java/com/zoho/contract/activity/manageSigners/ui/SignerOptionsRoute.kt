package com.zoho.contract.activity.manageSigners.ui

import B2.NavBackStackEntry
import B2.ScreenNavigator
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignerActionBar
import d0.Composer
import app.signers.actions.SignersActivityAction
import app.signers.actions.SignersActivityCallback

class SignerOptionsRoute(
    val activity: AddOrEditSigners,
    val navController: ScreenNavigator
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {

        // Activity state is read on every composition. These values are set once in onCreate.
        val isResendSignOption = activity.isResendSignOption
        val isUpdateSigners = activity.isUpdateSigners
        val contractApiName = activity.contractApiName
        val amendmentId = activity.amendmentId
        val viewModel = activity.viewModel
        val signBy = activity.signBy

        // Remembered callbacks, recreated only when the activity instance changes
        composer.startReplaceGroup(-122602653)
        // The callback is rebuilt only when the activity instance changed or nothing is remembered
        // yet (Composer.Empty). Recompositions therefore reuse the same object.
        val activityChanged = composer.changedInstance(activity)
        var activityAction = composer.rememberedValue()
        if (activityChanged || activityAction == Composer.Empty) {
            activityAction = SignersActivityAction(activity, 0)
            composer.updateRememberedValue(activityAction)
        }
        val onBottomSheetView = activityAction as Function0<*>
        composer.endReplaceGroup()

        // A separate replace group gives the second callback its own remembered slot. Without it,
        // both callbacks would read the same slot.
        composer.startReplaceGroup(-122596752)
        val activityChangedAgain = composer.changedInstance(activity)
        var activityCallback = composer.rememberedValue()
        if (activityChangedAgain || activityCallback == Composer.Empty) {
            activityCallback = SignersActivityCallback(activity)
            composer.updateRememberedValue(activityCallback)
        }
        val onActionBarStateChange = activityCallback as Function1<*, *>
        composer.endReplaceGroup()

        // signBy may be -1 when the intent lacked "SIGN BY".
        SignerActionBar(
            isResendSignOption,
            isUpdateSigners,
            contractApiName,
            amendmentId,
            viewModel,
            signBy,
            navController,
            onBottomSheetView,
            onActionBarStateChange,
            composer,
            0
        )
    }
}
