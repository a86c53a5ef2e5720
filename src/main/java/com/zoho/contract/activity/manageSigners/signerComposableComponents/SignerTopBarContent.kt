package com.zoho.contract.activity.manageSigners.signerComposableComponents

import B2.n_2
import U9.i_2
import com.zoho.contract.viewmodel.AddOrEditSignersList
import d0.u0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SignerTopBarContent(
    val stateHolder: n_2,
    val signerActions: i_2,
    val signersState: u0_2<AddOrEditSignersList?>,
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
                stateHolder = stateHolder,
                signerActions = signerActions,
                signersState = signersState,
                emailId = emailId,
                isEmailEditable = isEmailEditable
            )
        }

        Button(
            onClick = saveAction,
            enabled = isButtonEnabled
        ) {
            SignerSaveButtonContent(signersState = signersState, emailId = emailId)
        }
    }


}
