package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.navigate
import app.resources.AppResources

/**
 * Handles group selection and navigates to the signer group screen.
 *
 * @param navController Used to handle navigation.
 *
 * Based on the selected `groupTitle`, it determines the groupId and triggers navigation
 * to the corresponding screen.
 */
class GroupSelectionHandler(private val navController: NavController): (String) -> Unit {

    override fun invoke(groupTitle: String) {

        // Titles are compared with localized strings, so only those exact titles give 1 or 2. Any
        // other title, including an empty one, gives 3.
        val groupId = when(groupTitle){
            AppResources.getString(2131953000) -> 1
            AppResources.getString(2131952068) -> 2
            else -> 3 }
        navController.navigate(Screen.SelectSignersGroup(groupId))
    }
}
