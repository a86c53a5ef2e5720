package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.contract.viewmodel.SignersViewModel
import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * Top app bar actions: a text button that runs [SaveSignersAction] when tapped.
 *
 * @property isEnabled Whether the button is enabled.
 */
class TopAppBarContent(
    private val index: Int,
    private val navController: NavController,
    private val viewModel: SignersViewModel,
    private val representativeState: State<AddOrEditSignersList>,
    private val removedSignersState: State<List<AddOrEditSignersList>>,
    private val candidatesState: State<List<AddOrEditSignersList>>,
    private val thirdpartyState: State<List<AddOrEditSignersList>>,
    private val signersState: State<List<AddOrEditSignersList>>,
    private val savingState: MutableState<Boolean>,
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
        // savingState is not a key. A different state object passed later is not seen until
        // another key changes.
        val onClick = remember(
            representativeState,
            removedSignersState,
            candidatesState,
            thirdpartyState,
            signersState,
            index,
            viewModel,
            navController
        ) {
            // This builds one action object per key set, so recomposition does not hand TextButton
            // a new lambda each time.
            SaveSignersAction(
                viewModel = viewModel,
                navigator = navController,
                savingState = savingState,
                editedSignerState = representativeState,
                originalSignersState = removedSignersState,
                ownerSignersState = candidatesState,
                ccSignersState = thirdpartyState,
                signersState = signersState,
                editedIndex = index
            )
        }

        // isEnabled drives both the button and its label, so the label's look matches whether taps
        // are accepted.
        TextButton(
            onClick = onClick,
            enabled = isEnabled
        ) {
            TextButtonLabel(enabled = isEnabled)(this)
        }
    }

}
