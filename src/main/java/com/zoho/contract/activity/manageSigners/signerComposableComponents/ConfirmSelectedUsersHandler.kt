/*
 * Acts as a confirm-dialog callback: on true it passes the current selection back to the previous
 * screen's saved state, puts the new users into the view model, then navigates to the contacts
 * screen; on false nothing happens.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

class ConfirmSelectedUsersHandler(
    private val navController: NavHostController,
    private val viewModel: SignersViewModel,
    private val selectedUsers: MutableState<SnapshotStateList<AddOrEditSignersList>>,
    private val newUsers: SnapshotStateList<AddOrEditSignersList>
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            // toList copies the selection, so the saved value is a plain list rather than the live
            // state list; with no previous back-stack entry the safe calls skip storing it.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                key = "selectedUsers",
                value = selectedUsers.value.toList()
            )
            viewModel._addedCounterparties.value = newUsers
            navController.navigate(Screen.ContactsScreen)
        }
    }
}
