/*
 * Adds the starred contacts to a lazy list in their given order, rendering each through
 * ContactItem and passing a star only for the first contact.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

internal fun LazyListScope.starredSectionItem(
    starredContacts: List<Contact>,
    onContactSelected: (String, String?) -> Unit
) {
    items(starredContacts) { currentItem ->
        // Only the first starred contact shows the star marker
        val iconMatch = starredContacts.first()

        // The match uses ==, so any row equal to the first contact under Contact's equality also
        // gets the star.
        if (iconMatch == currentItem) {
            ContactItem(
                contact = currentItem,
                onContactSelected = onContactSelected,
                initial = Icons.Filled.Star,
            )
        } else {
            ContactItem(
                contact = currentItem,
                onContactSelected = onContactSelected,
                initial = null
            )
        }
    }
}
