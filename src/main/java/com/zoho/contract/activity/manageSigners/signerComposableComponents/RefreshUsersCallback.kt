/*
 * Commits an edited third-party signer list and leaves the screen. It clears the refresh flag and
 * publishes the list to the view model. It renumbers groups only when grouping is on, then runs
 * the refresh, validation, copy and change-tracking steps in that order before popping the back
 * stack.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

internal class RefreshUsersCallback(
    private val navController: NavController,
    private val viewModel: SignersViewModel,
    val isRefreshing: MutableState<Boolean>,
    private val signerSource: SnapshotStateList<AddOrEditSignersList>
) : () -> Unit {
    override fun invoke() {
        isRefreshing.value = false
        // toList takes a separate copy, so later edits to the snapshot list do not change the
        // value just published.
        val latestList = signerSource.toList()
        viewModel._thirdpartySigners.value = latestList
        if (viewModel.groupingEnabledState.value) {
            viewModel.assignGroupNumbers()
        }
        viewModel.refreshCandidateContacts()
        viewModel.validateGroupSequence()
        viewModel.copyFlowLists()
        viewModel.updateHasChanges()
        navController.popBackStack()
    }
}
