package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigateToScreen
import app.contract.viewmodel.SignersViewModel

/**
 * Click action for choosing users. It stores a copy of the current selection, opens the contacts
 * screen, then sets the view model's added counterparties to newUsers.
 */
internal class SelectUsersAction(
    private val navController: NavController,
    private val viewModel: SignersViewModel,
    private val selectedUsers: MutableState<SnapshotStateList<Contractants>>,
    private val newUsers: SnapshotStateList<ContractUsers>
) : Function0<Unit> {

    override fun invoke() {
        // Store selected users in the current navigation entry's saved state handle
        navController.currentBackStackEntry?.savedStateHandle?.apply {
            set("selectedUsers", selectedUsers.value.toList())
        }

        // Navigate to ContactsScreen
        navigateToScreen(navController, Screen.ContactsScreen)

        // Update ViewModel with the latest user list
        viewModel._addedCounterparties.value = newUsers
    }
}
