/*
 * Shows the recipient-picking sheet for one navigation destination. A "userType" route argument
 * decides which two lists are read from the activity's shared DraftViewModel and passed to the
 * sheet. The sheet's changes go back through an UpdateUsersCallback built from the same activity,
 * user type and navigation controller.
 */
package com.zoho.contract.fragment.contractdetail.sendLetter

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.contract.sendletter.UpdateUsersCallback
import app.contract.sendletter.UsersSelectionSheet

class RecipientListLambda(private val email: SendLetterInEmail,  private val state: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing bundle or argument falls back to "to", so the destination still opens with the
        // first pair of lists.
        val userType = backStackEntry.arguments?.getString("userType") ?: "to"
        val vm = email.viewModel
        // Any userType other than "to" or "cc" gets an empty list here and in the next selection.
        val selectedSignedUsers = when (userType) {
            "to" -> vm.stages.value
            "cc" -> vm.drafts.value
            else -> emptyList()
        }
        val selectedDocuments = when (userType) {
            "to" -> vm.attachments.value
            "cc" -> vm.comments.value
            else -> emptyList()
        }
        val imageLoader = vm.imageLoader
        val apiConfiguration = vm.apiConfiguration
        UsersSelectionSheet(
            imageLoader,
            apiConfiguration,
            state,
            userType,
            selectedSignedUsers,
            selectedDocuments,
            UpdateUsersCallback(email, userType, state)
        )
    }
}
