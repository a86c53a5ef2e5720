package com.zoho.contract.activity.manageSigners.ui

import B2.NavGraphBuilder
import C2.ComposeNavigation
import Lc.CoroutineLauncher
import T1.EdgeToEdgeSetup
import U9.ActiveUsersFetcher
import U9.LoadSignerListTask
import U9.SignOrderFeatureLoader
import U9.SignersViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import d0.Composer
import f.ActivityComposeSetup
import email.field.ui.ScreenTransitionLambda
import app.compose.lambda.ComposableLambda
import app.compose.lambda.ComposeLambdas
import app.signers.actions.AddOrEditSignersBase
import app.signers.actions.SignersEnterTransition
import app.signers.actions.SignersExitTransition
import app.signers.actions.SignersPopExitTransition
import app.signers.actions.SignersRouteContent
import app.systembars.SystemBarsStyle

/**
 * Hosts the add/edit signers flow. It reads its mode from intent extras and starts the data loads
 * before setting the Compose content.
 */
class AddOrEditSigners : AddOrEditSignersBase() {

    val viewModel by viewModels<SignersViewModel>()

    var counterpartyApiName: String? = null
    var contractApiName: String? = null
    var amendmentId: String? = null
    /**
     * Holds -1 when the intent has no "SIGN BY" extra, because that default is passed to
     * getIntExtra.
     */
    var signBy: Int? = null
    var isResendSignOption: Boolean = false
    var isUpdateSigners: Boolean = false

    companion object {
        const val DEFAULT_FLAG = 0

        // Registers a route with the signer screens' enter/exit transitions
        @JvmStatic
        fun NavGraphBuilder.composableWithTransitions(
            route: String,
            arguments: List<*>,
            content: ComposableLambda
        ) {
            val enterTransition = SignersEnterTransition()
            val exitTransition = SignersExitTransition(0)
            val popEnterTransition = ScreenTransitionLambda(1)
            val popExitTransition = SignersPopExitTransition()
            val routeContent = SignersRouteContent(content)
            ComposeNavigation.composable(
                this,
                route,
                arguments,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                ComposableLambda(-1661751587, true, routeContent),
                132
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeSetup.configure(window, true)

        // A missing extra becomes an empty string, so these fields are non-null once onCreate has
        // run.
        counterpartyApiName = intent.getStringExtra("COUNTERPARTY API NAME") ?: ""
        contractApiName = intent.getStringExtra("CONTRACT API NAME") ?: ""
        intent.getStringExtra("CONTRACT STATUS")
        amendmentId = intent.getStringExtra("AMENDMENT ID") ?: ""
        signBy = intent.getIntExtra("SIGN BY", -1)
        isResendSignOption = intent.getBooleanExtra("IS RESEND SIGN OPTION", false)
        isUpdateSigners = intent.getBooleanExtra("IS UPDATE SIGNERS", false)

        // Mark the view model as loading and start the initial fetches in its scope
        val signersViewModel = viewModel
        // The loading flag is raised before the fetch is launched, so the UI shows loading from
        // the first frame.
        signersViewModel.isLoading.updateState(null, true)
        CoroutineLauncher.launch(
            signersViewModel.viewModelScope,
            null,
            null,
            ActiveUsersFetcher(signersViewModel, null),
            3
        )
        viewModel.loadCounterparties(counterpartyApiName.orEmpty(), false)
        // The existing signer list is fetched only when updating or resending signers. A fresh add
        // starts without it.
        if (isUpdateSigners || isResendSignOption) {
            val signerListViewModel = viewModel
            CoroutineLauncher.launch(
                signerListViewModel.viewModelScope,
                null,
                null,
                LoadSignerListTask(signerListViewModel, contractApiName, amendmentId, null),
                3
            )
        }

        val signOrderViewModel = viewModel
        // The flag is set again before the sign-order load. An earlier load may have cleared it by
        // now.
        signOrderViewModel.isLoading.updateState(null, true)
        CoroutineLauncher.launch(
            signOrderViewModel.viewModelScope,
            null,
            null,
            SignOrderFeatureLoader(signOrderViewModel, null),
            3
        )

        // Composition is skipped when the changed bits equal 2 and the composer allows skipping.
        // Otherwise the screen is drawn inside the system bars style.
        val content = { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SystemBarsStyle.systemBarsStyle(
                    false,
                    false,
                    ComposeLambdas.rememberComposableLambda(
                        -1094471869,
                        AddOrEditSignersContent(this),
                        composer
                    ),
                    composer,
                    384
                )
            }
        }
        // Content is set only after every load has been launched.
        ActivityComposeSetup.setContent(this, ComposableLambda(-97746836, true, content))
    }
}
