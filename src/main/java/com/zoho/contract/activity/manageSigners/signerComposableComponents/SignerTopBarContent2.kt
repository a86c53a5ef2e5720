/*
 * Top-bar update button. It is enabled only when a signer is set, that signer's emailId differs
 * from emailId, and no send is in progress. A click runs an UpdateSignerAction, and the label is
 * drawn by SignerActionButtonContent.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

@Composable
fun RowScope.SignerTopBarContent2(
    navigator: androidx.navigation.NavController,
    viewModel: SignersViewModel,
    signerState: MutableState<AddOrEditSignersList?>,
    isSending: State<Boolean>,
    emailId: String?,
    canEdit: Boolean
) {
    val state = signerState
    val value = state.value
    val sending = isSending
    val email = emailId
    val enabled: Boolean
    // A null signer disables the button. Otherwise it uses the same email-and-busy test that sets
    // the label's alpha.
    if (value != null) {
        val current = state.value
        enabled = current?.emailId != email && !sending.value
    } else {
        enabled = false
    }
    // A new UpdateSignerAction replaces the stored one when viewModel, email, canEdit or
    // navigator changes.
    val onClick = remember(viewModel, email, canEdit, navigator) {
        UpdateSignerAction(navigator, viewModel, signerState, emailId, canEdit)
    }
    // enabled and the label's alpha are worked out separately from the same inputs, so the
    // button's state and its dimming stay in step.
    TextButton(onClick, enabled = enabled) {
        SignerActionButtonContent(state, sending, email)
    }
}
