/*
 * Writes an edited signer back into the view model's interparty signer list, found by its pre-edit
 * email, then pops the screen. A replacement also refreshes candidates, change tracking and
 * validation, in that order.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import app.contract.viewmodel.SignersViewModel
import com.zoho.contract.viewmodel.AddOrEditSignersList
import kotlinx.coroutines.flow.update

class SaveSignerAction2(
    private val navigator: NavController,
    private val viewModel: SignersViewModel,
    private val selectedSigner: MutableState<AddOrEditSignersList?>,
    private val originalEmail: String,
    private val updateGroup: Boolean,
) : () -> Unit {

    override fun invoke() {
        // With no selected signer it returns before popBackStack, so the screen stays open.
        val editedSigner = selectedSigner.value ?: return
        val currentList = viewModel._interpartySigners.value.toMutableList()
        // Matching on originalEmail rather than editedSigner.emailId still finds the entry after
        // the email was edited.
        val index = currentList.indexOfFirst { it.emailId == originalEmail }
        if (index != -1) {
            // Update existing signer
            val oldSigner = currentList[index]
            // Keeps the first id across repeated edits: if the entry's oldId is null its id
            // becomes oldId; otherwise the existing oldId carries over.
            editedSigner.oldId = oldSigner.oldId ?: oldSigner.id

            if (updateGroup) {
                editedSigner.group = oldSigner.group
            }

            currentList[index] = editedSigner.copy()

            // Directly update the flow value
            viewModel._interpartySigners.value = currentList

            viewModel.refreshCandidateSigners()
            viewModel.updateHasChanges()
            viewModel.validationState.update { currentState -> currentState?.copy(System.currentTimeMillis()) }
        }

        // Also reached when no entry matched, so the screen closes with the list unchanged.
        navigator.popBackStack()
    }

}
