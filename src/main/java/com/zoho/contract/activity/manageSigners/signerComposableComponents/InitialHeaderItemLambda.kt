/*
 * Adds the non-starred contacts to a lazy list, sorted by name. ContactItem renders each row,
 * passing a letter only where the first character changes from the row above.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed

internal fun LazyListScope.initialHeaderItem(
    contacts: List<Contact>,
    onContactSelected: (String, String?) -> Unit
) {
    // Only the first contact of each starting letter shows that letter
    val sortedContacts = contacts.sortedWith(ContactNameComparator)

    itemsIndexed(sortedContacts) { index, currentItem ->
        val initial = currentItem.name.first()
        // getOrNull returns null for index 0, so the first row always gets its letter. For "Amy",
        // "Ann", "Bob" the letters are "A", null, "B". The check is case-sensitive, so "adam" and
        // "Amy" get separate letters.
        val previousInitial = sortedContacts.getOrNull(index - 1)?.name?.first()
        val displayInitial = if (previousInitial != initial) {
            initial.toString()
        } else null

        ContactItem(
            contact = currentItem,
            onContactSelected = onContactSelected,
            initial = displayInitial
        )
    }
}
