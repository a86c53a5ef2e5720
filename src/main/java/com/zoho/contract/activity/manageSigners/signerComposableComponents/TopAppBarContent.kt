package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.contract.viewmodel.SignersViewModel

/**
 * Top app bar actions: a text button that runs [SaveSignersAction] when tapped.
 *
 * @property isEnabled Whether the button is enabled.
 */
class TopAppBarContent(
    private val index: Int,
    private val navController: NavController,
    private val viewModel: SignersViewModel,
    private val usersState: MutableState<ContractantSignersList>,
    private val nameState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val groupState: MutableState<String?>,
    private val roleState: MutableState<String?>,
    private val showDialogState: MutableState<Boolean>,
    private val isEnabled: Boolean
) {
    /**
     * Composes the [TextButton] in the top app bar.
     *
     * The click action is remembered with the form states, [index], [viewModel] and
     * [navController] as keys, so it is recreated when any of them change.
     */
    @Composable
    fun RowScope.Content() {
        // showDialogState is not a key. A different state object passed later is not seen until
        // another key changes.
        val onClick = remember(
            usersState,
            nameState,
            emailState,
            groupState,
            roleState,
            index,
            viewModel,
            navController
        ) {
            // This builds one action object per key set, so recomposition does not hand TextButton
            // a new lambda each time.
            SaveSignersAction(
                viewModel = viewModel,
                navController = navController,
                showDialogState = showDialogState,
                usersState = usersState,
                nameState = nameState,
                emailState = emailState,
                groupState = groupState,
                roleState = roleState,
                index = index
            )
        }

        // isEnabled drives both the button and its label, so the label's look matches whether taps
        // are accepted.
        TextButton(
            onClick = onClick,
            enabled = isEnabled
        ) {
            TextButtonLabel(enabled = isEnabled)
        }
    }

}
