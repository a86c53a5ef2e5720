/*
 * Acts as the confirm callback of a dialog. When the result is confirmed and selectedIndex holds a
 * pending index, it writes that index to the view model's _group and navigates to the contacts
 * screen.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import app.contract.viewmodel.SignersViewModel
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate

class ConfirmNavigationHandler(
    private val viewModel: SignersViewModel, private val navController: NavController,
    private val selectedIndex: MutableState<Int?>
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            selectedIndex.value?.let { index ->
                viewModel._group.value = index
                navController.navigate(Screen.ContactsScreen)
                // The index is cleared last, so a repeated confirmation does nothing.
                selectedIndex.value = null
            }
        }
    }
}
