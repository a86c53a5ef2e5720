/*
 * Runs the add-or-edit-signers flow. onCreate copies launch extras into public fields, starts the
 * initial fetches on one shared SignersViewModel, then shows a navigation host whose graph comes
 * from SignersNavGraph. The route classes in this package take this activity and read those fields
 * and viewModel, so the fields must be filled before setContent runs. The companion extension
 * registers a route with the flow's slide transitions.
 */
package com.zoho.contract.activity.manageSigners.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.contract.viewmodel.ActiveUsersFetcher
import app.contract.viewmodel.SignOrderFeatureLoader
import app.contract.viewmodel.SignersViewModel
import app.contract.viewmodel.loadSignerList
import app.signers.actions.AddOrEditSignersBase
import app.signers.actions.SignersNavGraph
import app.systembars.SystemBarsStyle
import com.zoho.contract.navigation.signNavigation.Screen
import kotlinx.coroutines.launch

/**
 * Every route class in this package holds this activity. They read its fields while composing, so
 * the fields act as shared state for the whole flow.
 */
class AddOrEditSigners : AddOrEditSignersBase() {

    /**
     * This is a lazily created, activity-scoped view model. Each route reads this same instance
     * through the activity, so state loaded here is visible on every screen.
     */
    val viewModel by viewModels<SignersViewModel>()

    /**
     * After onCreate this field and contractApiName and amendmentId are never null: missing extras
     * become "". The later orEmpty() calls therefore only satisfy the nullable type.
     */
    var counterpartyApiName: String? = null
    var contractApiName: String? = null
    var amendmentId: String? = null
    /**
     * Holds -1 when the launching intent has no SIGN BY extra.
     */
    var signBy: Int? = null
    var isResendSignOption: Boolean = false
    var isUpdateSigners: Boolean = false

    companion object {
        const val DEFAULT_FLAG = 0

        // Registers a route with the signer screens' enter/exit transitions: 300 ms slides, in
        // from the end and out to the start, reversed on pop.
        @JvmStatic
        fun NavGraphBuilder.composableWithTransitions(
            route: String,
            arguments: List<NamedNavArgument>,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        ) {
            composable(
                route,
                arguments,
                enterTransition = { slideInHorizontally(tween(300)) { it } },
                exitTransition = { slideOutHorizontally(tween(300)) { -it } },
                popEnterTransition = { slideInHorizontally(tween(300)) { -it } },
                popExitTransition = { slideOutHorizontally(tween(300)) { it } },
                content = content
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true keeps the content laid out inside the system bars rather than drawing
        // behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        counterpartyApiName = intent.getStringExtra("COUNTERPARTY API NAME") ?: ""
        contractApiName = intent.getStringExtra("CONTRACT API NAME") ?: ""
        intent.getStringExtra("CONTRACT STATUS")
        amendmentId = intent.getStringExtra("AMENDMENT ID") ?: ""
        signBy = intent.getIntExtra("SIGN BY", -1)
        isResendSignOption = intent.getBooleanExtra("IS RESEND SIGN OPTION", false)
        isUpdateSigners = intent.getBooleanExtra("IS UPDATE SIGNERS", false)

        // Mark the view model as loading and start the initial fetches in its scope
        val signersViewModel = viewModel
        // The view models named in onCreate all alias the single viewModel instance. This flag and
        // the three launches below act on the same object.
        signersViewModel._isAddingCounterparty.value = true
        // The launches below run concurrently in viewModelScope, so they may finish in any order.
        // Because onCreate runs again when the activity is recreated, they are launched again on
        // the surviving view model.
        signersViewModel.viewModelScope.launch { ActiveUsersFetcher(signersViewModel).fetch() }
        viewModel.loadCounterparties(counterpartyApiName.orEmpty(), false)
        // The existing signer list is fetched only when editing or resending; a plain add starts
        // from the counterparties alone.
        if (isUpdateSigners || isResendSignOption) {
            val signerListViewModel = viewModel
            signerListViewModel.viewModelScope.launch {
                signerListViewModel.loadSignerList(contractApiName.orEmpty(), amendmentId.orEmpty())
            }
        }

        val signOrderViewModel = viewModel
        signOrderViewModel._isAddingCounterparty.value = true
        signOrderViewModel.viewModelScope.launch { SignOrderFeatureLoader(signOrderViewModel).load() }

        // The screen is drawn inside the system bars style: a navigation graph starting at the
        // AddSignersHome(-1) route.
        setContent {
            SystemBarsStyle.applySystemBarsStyle(false, false) {
                val navController = rememberNavController()
                // An index of -1 builds the start route for the home screen. The route string must
                // match one registered by SignersNavGraph, or NavHost cannot find a start
                // destination.
                val route = Screen.AddSignersHome(-1).createRoute()
                // The graph builder is rebuilt when either the activity or the navigator instance
                // changes.
                val builder = remember(this@AddOrEditSigners, navController) {
                    SignersNavGraph(this@AddOrEditSigners, navController)
                }
                NavHost(navController, route, builder = builder)
            }
        }
    }
}
