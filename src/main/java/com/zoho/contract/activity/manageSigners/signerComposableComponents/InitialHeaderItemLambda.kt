package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

internal fun LazyListScope.initialHeaderItem(
    contacts: List<Contact>,
    onContactSelected: (String, String?) -> Unit
) {
    // Only the first contact of each starting letter shows that letter
    var previousInitial: Char? = null

    items(contacts.sortedWith(ContactNameComparator)) { currentItem ->
        val initial = currentItem.name.first()
        val displayInitial = if (previousInitial != initial) {
            previousInitial = initial
            initial.toString()
        } else null

        ContactItem(
            contact = currentItem,
            onContactSelected = onContactSelected,
            initial = displayInitial
        )
    }
}
