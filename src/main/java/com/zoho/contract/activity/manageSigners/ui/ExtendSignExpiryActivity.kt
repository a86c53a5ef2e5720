/*
 * Shows the manage-signers screen for extending a signature's expiry. onCreate reads the contract
 * name and amendment id from the intent, then composes the screen inside the system bars style.
 * The screen receives this activity's SignersViewModel, a nav controller and three remembered
 * action objects for finish, success and cancel. The nav controller is remembered across
 * recompositions.
 */
package com.zoho.contract.activity.manageSigners.ui

import app.contract.viewmodel.SignersViewModel
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import app.signers.actions.ExtendCancelAction
import app.signers.actions.ExtendSignExpiryBase
import app.signers.actions.ExtendSuccessAction
import app.signers.actions.FinishExtendAction
import app.systembars.SystemBarsStyle
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ManageSignersComposables

class ExtendSignExpiryActivity : ExtendSignExpiryBase() {

    /**
     * This view model is activity-scoped and survives configuration changes, so the screen keeps
     * its loaded state across recreation.
     */
    val viewModel by viewModels<SignersViewModel>()

    var contractApiName: String? = null
    var amendmentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // Missing extras become "", so the nullable fields are never null once setContent runs.
        contractApiName = intent.getStringExtra("CONTRACT API NAME") ?: ""
        amendmentId = intent.getStringExtra("AMENDMENT ID") ?: ""

        // The content is drawn inside the system bars style.
        setContent {
            SystemBarsStyle.applySystemBarsStyle(false, false) {
                val navController = rememberNavController()
                // Each callback is recreated only when the activity instance changes, so the
                // screen gets the same instances across recompositions.
                val onFinish = remember(this@ExtendSignExpiryActivity) { FinishExtendAction(this@ExtendSignExpiryActivity) }
                val onSuccess = remember(this@ExtendSignExpiryActivity) { ExtendSuccessAction(this@ExtendSignExpiryActivity) }
                val onCancel = remember(this@ExtendSignExpiryActivity) { ExtendCancelAction(this@ExtendSignExpiryActivity) }
                // The action objects are wrapped in fresh lambdas that call invoke(). These
                // lambdas are rebuilt on each recomposition, while the objects they call stay the
                // same.
                ManageSignersComposables.manageSignersScreen(
                    viewModel, navController, contractApiName, amendmentId,
                    { onFinish.invoke() }, { onSuccess.invoke() }, { onCancel.invoke() }
                )
            }
        }
    }
}
