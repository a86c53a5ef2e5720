package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.lifecycle.Observer
import androidx.navigation.NavController

/**
 * Observes the contact handed back to the current back stack entry and passes it to [onContactSelected].
 */
fun ContactSelectionEffect(
    navController: NavController,
    onContactSelected: (String, String?) -> Unit
) {
    // Nothing is observed when there is no current entry. The entry is the lifecycle owner, so
    // observation ends when that entry is destroyed.
    val entry = navController.currentBackStackEntry
    if (entry != null) {
        entry.savedStateHandle
            .getLiveData<Pair<String, String?>?>("contactData")
            .observe(
                entry,
                Observer(
                    ContactSelectionHandler(
                        onContactSelected,
                        entry
                    )
                )
            )
    }
}
