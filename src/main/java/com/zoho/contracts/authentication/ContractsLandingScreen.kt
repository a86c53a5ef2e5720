/*
 * Shows a centered spinner while it initializes the sign SDK and then chooses a path. A launch
 * from an invite link goes straight to the no-service-org path; otherwise stored session
 * preferences are reset and org info is loaded in the view model's scope. Results come back
 * through three LiveData fields, each observed by a FunctionObserver that passes the value to an
 * action or navigation handler. Intent extras are kept in savedExtras, refreshed by onNewIntent
 * and cleared on stop and destroy.
 */
package com.zoho.contracts.authentication

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewModelScope
import app.auth.session.AuthDependencies
import app.auth.session.AuthSession
import app.common.ActivityAction
import obrenia.loadOrgInfo
import obrenia.OrgInfoViewModel
import app.resources.AppResources
import app.session.UserSessionStore
import app.ui.contract.ContractBaseActivity
import ui.contract.ContractActionHandler
import ui.contract.ContractNavigationHandler
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contracts.R
import kotlinx.coroutines.launch

class ContractsLandingScreen :
    ContractBaseActivity() {

    /**
     * Obtained lazily through viewModels, so it survives configuration changes while this activity
     * is recreated.
     */
    private val viewModel: OrgInfoViewModel by viewModels()

    /**
     * Holds the latest intent extras; it is null after onStop or onDestroy, so readers must handle
     * a missing bundle.
     */
    var savedExtras: Bundle? = null

    /**
     * Must be assigned before onCreate reads it, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signSdkInitializer:
        AuthDependencies

    @Composable
    fun ScreenContent() {

        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment =
                Alignment.Center
        ) {

            CircularProgressIndicator(
                modifier =
                    Modifier
                        .align(Alignment.Center),
                color =
                    colorResource(
                        R.color.black
                    )
            )
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {

        super.onCreate(
            savedInstanceState
        )

        this.savedExtras =
            this.intent?.extras

        setContent {

            ScreenContent()
        }

        //---------------------------------------------------------
        // Sign SDK initialization
        //---------------------------------------------------------
        val dependencies =
            this.signSdkInitializer

        val apiConfig =
            dependencies.apiConfig

        apiConfig.domain

        val clientId =
            AppResources.getString(
                R.string.signClientID
            )

        val signSDKDelegate =
            AuthSession(
                dependencies
            )

        val signSDK =
            dependencies.signSdk

        signSDK.initialize(
            clientId,
            signSDKDelegate
        )

        // Points the SDK at the configured sign service (the "sign." subdomain, or the local server).
        signSDK.setServiceUrl(
            apiConfig.signServiceUrl
        )

        // Falls back to an empty Bundle, so the invite check below reads false when no extras were
        // passed.
        val extras =
            intent?.extras ?: Bundle()

        //---------------------------------------------------------
        // Observers
        //---------------------------------------------------------
        with(viewModel) {

            genericError.observe(
                this@ContractsLandingScreen,
                FunctionObserver(
                    ContractActionHandler(
                        this@ContractsLandingScreen,
                        0
                    )
                )
            )

            hasOrgs.observe(
                this@ContractsLandingScreen,
                FunctionObserver(
                    ActivityAction(
                        this@ContractsLandingScreen,
                        1
                    )
                )
            )

            noServiceOrg.observe(
                this@ContractsLandingScreen,
                FunctionObserver(
                    ContractNavigationHandler(
                        this@ContractsLandingScreen,
                        0
                    )
                )
            )
        }

        //---------------------------------------------------------
        // Start org loading flow
        //---------------------------------------------------------
        viewModel
            .apiConfig
            .reset()

        val vm = viewModel

        // The key contains spaces and must match the launching extras exactly.
        val isJoinInviteUrl =
            extras.getBoolean(
                "IS JOIN INVITE URL"
            )

        if (isJoinInviteUrl) {

            // Setting the value directly fires the noServiceOrg observer registered above, which
            // is allowed here because onCreate runs on the main thread.
            vm.noServiceOrg.value =
                true

        } else {

            vm.errorScreen.value =
                ErrorScreenDataHolder()

            UserSessionStore.resetAllPrefs(vm.appDataModule)

            // Loading runs in viewModelScope, so it continues across configuration changes and is
            // cancelled only when the view model is cleared.
            vm.viewModelScope.launch {

                loadOrgInfo(vm)
            }
        }
    }

    override fun onDestroy() {

        super.onDestroy()

        // Error-screen data is cleared on every destroy, including one caused by a configuration
        // change, because the view model can outlive this activity.
        viewModel.errorScreen.value =
            ErrorScreenDataHolder()

        this.savedExtras = null
    }

    override fun onNewIntent(
        intent: Intent
    ) {

        super.onNewIntent(intent)

        this.savedExtras =
            intent.extras
    }

    override fun onStop() {

        super.onStop()

        // Extras are dropped once the activity is no longer visible, so a later return sees null
        // unless a new intent arrives.
        this.savedExtras = null
    }

    companion object {

        const val NO_FLAGS = 0
    }
}
