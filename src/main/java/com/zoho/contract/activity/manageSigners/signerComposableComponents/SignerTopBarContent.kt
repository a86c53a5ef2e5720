package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import app.contract.viewmodel.SignersViewModel
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SignerTopBarContent(
    val stateHolder: NavController,
    val signerActions: SignersViewModel,
    val signersState: MutableState<AddOrEditSignersList?>,
    val emailId: String,
    val isEmailEditable: Boolean
) {
    @Composable
    fun RowScope.invoke() {
        // Save is enabled only when a signer is present and its email differs from emailId.
        val isButtonEnabled =
            (signersState.value != null) && (signersState.value?.emailId != emailId)

        // signersState is not a key: the same holder is passed through, so changes to its value
        // don't recreate the action.
        val saveAction = remember(signerActions, emailId, isEmailEditable, stateHolder) {
            SaveSignerAction2(
                navigator = stateHolder,
                viewModel = signerActions,
                selectedSigner = signersState,
                originalEmail = emailId,
                updateGroup = isEmailEditable
            )
        }

        Button(
            onClick = saveAction,
            enabled = isButtonEnabled,
            content = SignerSaveButtonContent(selectedSigner = signersState, email = emailId).SignerSaveButtonContent
        )
    }


}
