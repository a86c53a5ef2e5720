/*
 * Applies an edit to one signer and then leaves the screen. It checks the edited email against the
 * original, owner, CC and remaining signers and requires a non-blank name. It then writes the
 * edited signer into a copy of the list at editedIndex. With grouping on, group numbers are
 * refreshed from the view-model's email map. The list is then published to _representatives, and
 * the view-model revalidates group order, copies its flow lists and recomputes its changes flag.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

class SaveSignersAction(
    val viewModel: SignersViewModel,
    val navigator: androidx.navigation.NavController,
    val savingState: MutableState<Boolean>,
    val editedSignerState: State<AddOrEditSignersList>,
    val originalSignersState: State<List<AddOrEditSignersList>>,
    val ownerSignersState: State<List<AddOrEditSignersList>>,
    val ccSignersState: State<List<AddOrEditSignersList>>,
    val signersState: State<List<AddOrEditSignersList>>,
    val editedIndex: Int
) : () -> Unit {

    override fun invoke() {
        this.savingState.value = true
        
        val editedSigner = this.editedSignerState.value
        val editedEmail = editedSigner.emailId
        val originalSigners = this.originalSignersState.value
        val ownersList = this.ownerSignersState.value
        val ccList = this.ccSignersState.value
        val currentSigners = this.signersState.value
        
        // Leaves out the signer at editedIndex so its email isn't compared with its own entry; for
        // example, signers [A, B, C] with editedIndex 1 gives [A, C].
        val signersWithoutEdited = ArrayList<AddOrEditSignersList>()
        currentSigners.forEachIndexed { idx, signer ->
            if (idx != editedIndex) {
                signersWithoutEdited.add(signer)
            }
        }
        
        val validationError = validateSignerEmail(
            editedEmail,
            originalSigners,
            ownersList,
            ccList,
            signersWithoutEdited,
            listOf(this.editedSignerState.value)
        )
        
        // A non-null result from validateSignerEmail stops here, so the list is not updated and
        // popBackStack is not called.
        if (validationError != null) {
            return
        }
        
        if (editedSigner.name.isNullOrBlank()) {
            return
        }
        
        // toMutableList copies the list but not the signers, so the group changes below also
        // change the objects held by signersState.
        val newList = this.signersState.value.toMutableList()
        newList[this.editedIndex] = this.editedSignerState.value

        if (this.viewModel.groupingEnabledState.value) {
            for (signer in newList) {
                val groupMap = this.viewModel.groupNumberByEmail
                // A mapped email takes its mapped group, and a null mapping becomes 0. An unmapped
                // signer with group 0 gets a group from assignGroup, and any other group is kept.
                if (groupMap.containsKey(signer.emailId)) {
                    val mappedGroup = groupMap[signer.emailId]
                    signer.group = mappedGroup ?: 0
                } else {
                    if (signer.group == 0) viewModel.assignGroup(signer)
                }
            }
        }

        // The calls below come after this assignment, so anything they read from _representatives
        // sees newList.
        this.viewModel._representatives.value = newList
        this.viewModel.validateGroupSequence()
        this.viewModel.copyFlowLists()

        this.viewModel.updateHasChanges()
        this.navigator.popBackStack()
    }
}
