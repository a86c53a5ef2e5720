/*
 * Builds the top app bar for editing a signer, with back and save controls. SignerListTopBar
 * places a remembered back callback and, in the actions row, a fresh SignerTopBarContent that
 * draws the save Button. The button and its content share the caller-owned signersState. It is
 * enabled only when a signer is selected whose email differs from emailId, and a click runs a
 * remembered SaveSignerAction2 built from that same state.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import app.contract.viewmodel.SignersViewModel
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.res.colorResource
import com.zoho.contract.R

class SignerTopBarContent(
    val stateHolder: NavController,
    val signerActions: SignersViewModel,
    val signersState: MutableState<AddOrEditSignersList?>,
    val emailId: String,
    val isEmailEditable: Boolean
) {
    /**
     * This is a member extension on RowScope, so both this object and a RowScope must be in scope;
     * SignerListTopBar supplies them with with() inside the actions slot.
     */
    @Composable
    fun RowScope.invoke() {
        // Reading signersState.value here makes any new selection re-evaluate this. A null
        // selection, or one whose email equals emailId exactly (case-sensitive), disables the
        // button.
        val isButtonEnabled =
            (signersState.value != null) && (signersState.value?.emailId != emailId)

        // signersState is not a key, so the action is rebuilt only when the view model, emailId,
        // isEmailEditable or controller change. It receives the state holder itself, not a
        // snapshot of its value.
        val saveAction = remember(signerActions, emailId, isEmailEditable, stateHolder) {
            SaveSignerAction2(
                navigator = stateHolder,
                viewModel = signerActions,
                selectedSigner = signersState,
                originalEmail = emailId,
                updateGroup = isEmailEditable
            )
        }

        // Passing saveAction as onClick means SaveSignerAction2 must be usable as a () -> Unit.
        Button(
            onClick = saveAction,
            enabled = isButtonEnabled,
            content = SignerSaveButtonContent(selectedSigner = signersState, email = emailId).SignerSaveButtonContent
        )
    }


}

/**
 * The signer list's top bar: the signer-details title, a back button that pops the back stack
 * (rebuilt only when the nav controller changes) and the save action of [SignerTopBarContent],
 * on the primary colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignerListTopBar(
    navController: NavController,
    viewModel: SignersViewModel,
    signersState: MutableState<AddOrEditSignersList?>,
    emailId: String,
    isEmailEditable: Boolean
) {
    // Normal and scrolled container colours are the same, so the bar keeps its colour when content
    // scrolls beneath it.
    TopAppBar(
        title = { ManageSignersTitle() },
        navigationIcon = {
            val onBack = remember(navController) { SignerCallbackAction(navController, 0) }
            IconButton(onClick = { onBack.invoke() }) {
                // The literal "Back" is the arrow's accessibility description; the click is
                // handled by the enclosing IconButton.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
            }
        },
        actions = {
            with(SignerTopBarContent(navController, viewModel, signersState, emailId, isEmailEditable)) { invoke() }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(R.color.mcc_primary_color_base),
            scrolledContainerColor = colorResource(R.color.mcc_primary_color_base)
        )
    )
}
