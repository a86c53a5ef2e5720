/*
 * When invoked, puts the edited signer from signerState into the view model's third-party signer
 * list, in place of the entry whose emailId equals originalEmailId. It then revalidates the
 * signers and pops the back stack.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.MutableState
import kotlin.collections.toMutableList
import app.contract.viewmodel.SignersViewModel

class UpdateSignerAction(
    val navController: NavController,
    val viewModel: SignersViewModel,
    val signerState: MutableState<AddOrEditSignersList?>,
    val originalEmailId: String?,
    val isInsideGroup: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        // With no edited signer, this returns before validation and navigation, so the screen
        // stays open.
        val updatedSigner =
            signerState.value ?: return

        // Replace the counterparty signer with the original e-mail id, keeping its old id (and
        // group inside a group)
        val signersFlow = viewModel._thirdpartySigners
        // Works on a mutable copy and then assigns a whole new list to value, so observers see the
        // change.
        val signers =
            (signersFlow.value as Collection<AddOrEditSignersList>).toMutableList()
        // Only the first match is replaced. If nothing matches, the list is unchanged, but
        // validation and popBackStack still run.
        val index =
            signers.indexOfFirst { it.emailId == originalEmailId }
        if (index != -1) {
            val existing = signers[index]
            val oldId = existing.oldId
            // The earliest id is kept: an entry whose oldId is null passes its own id on, and one
            // already carrying an oldId passes that on unchanged.
            updatedSigner.oldId = oldId ?: existing.id
            if (isInsideGroup) {
                updatedSigner.group = existing.group
            }
            signers[index] = updatedSigner
            signersFlow.value = signers
            viewModel.refreshCandidateContacts()
        }

        viewModel.validateSigners()
        navController.popBackStack()
    }
}
