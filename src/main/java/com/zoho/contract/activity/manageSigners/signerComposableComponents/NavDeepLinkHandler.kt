package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController

/**
 * Passes a picked contact to an earlier back stack entry, then leaves the current screen the way
 * navigateUp does (popping the stack, or rebuilding it from the launching deep link).
 */
class NavDeepLinkHandler(
    val navController: NavController,
) : (String, String?) -> Unit {

    override fun invoke(name: String, json: String?) {

        val contactData = Pair(name, json)

        // Hand the picked contact to the previous non-graph back stack entry, so it goes to an
        // entry below the current one and not to the screen that picked it.
        navController.previousBackStackEntry?.savedStateHandle?.set("contactData", contactData)

        navController.navigateUp()
    }
}
