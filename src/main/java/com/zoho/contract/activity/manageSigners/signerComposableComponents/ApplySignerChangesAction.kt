/*
 * Applies the signer picker's choice to SignersViewModel when run, then pops the navigation back
 * stack. With an oldUserId it swaps that signer out of the interparty list for the selected ones.
 * Without one it replaces the whole list, gives group numbers to new emails, and then calls the
 * view model's grouping, refresh, validation, copy and change-tracking steps in a fixed order.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.contract.viewmodel.SignersViewModel

class ApplySignerChangesAction(
    val oldUserId: String?,
    val viewModel: SignersViewModel,
    val selectedSigners: SnapshotStateList<AddOrEditSignersList>,
    val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (oldUserId != null) {
            // Replace the signer with the old id by the selected signers
            val updated = selectedSigners.filter { it.id != oldUserId }
            val signersFlow = viewModel._interpartySigners
            val currentList = signersFlow.value
            signersFlow.value = currentList.filter { it.id != oldUserId } + updated
            viewModel.updateHasChanges()
        } else {
            val newSigners = selectedSigners.toList()
            // Give each new email the next group number
            newSigners.forEach { signer ->
                if (!viewModel.groupNumberCache.containsKey(signer.emailId)) {
                    // Numbers follow the cache size, so with two emails cached a new one gets 3,
                    // while emails already cached keep their number.
                    viewModel.groupNumberCache[signer.emailId] = viewModel.groupNumberCache.size + 1
                }
            }
            viewModel._interpartySigners.value = newSigners
            if (viewModel.groupingEnabledState.value) {
                // Group numbers are assigned only after the new list is in place and only when
                // grouping is switched on.
                viewModel.assignGroupNumbers()
            }
            viewModel.refreshCandidateSigners()
            viewModel.validateGroupSequence()
            viewModel.copyFlowLists()
            viewModel.updateHasChanges()
        }
        // Runs on both branches, after the view model has been updated.
        navController.popBackStack()
    }
}
