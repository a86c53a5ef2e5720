/*
 * Fills a LazyColumn with two sections. The unsorted items come first, in their given order and
 * with no header. Then come the sortableItems, sorted by ContactNameComparator; each is passed to
 * itemContent with a header letter only where its initial differs from the one before.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyListScope
import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerListBuilder(
    private val unsortedItems: List<AddOrEditSignersList>,
    private val sortableItems: List<AddOrEditSignersList>,
    private val itemContent: (AddOrEditSignersList, Char?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // First section: Unsorted items
        if (unsortedItems.isNotEmpty()) {
            lazyColumn.items(
                    count = unsortedItems.size
            ) { index ->
                val item: AddOrEditSignersList = unsortedItems[index]
                itemContent(item, null)
            }
        }

        // Second section: Sorted items with initial headers
        val lazyListItems = sortableItems.sortedWith(ContactNameComparator())
        lazyColumn.items(
                count = lazyListItems.size
        ) { index ->
            val item: AddOrEditSignersList = lazyListItems[index]
            // displayName must be non-empty, since first() throws on an empty string.
            val currentHeader = item.displayName.first().uppercaseChar()
            val previousHeader: Char? = if (index > 0) {
                lazyListItems[index - 1].displayName.first().uppercaseChar()
            } else {
                null
            }
            // Initials are compared after uppercasing. For a sorted run "Amy", "adam", "Ben" the
            // headers are 'A', null, 'B'. Index 0 always gets a header.
            val showHeader = currentHeader != previousHeader

            itemContent(item, if (showHeader) currentHeader else null)
        }
    }
}
