/*
 * Filters the cached folders by name as the user types or submits, using a case-insensitive
 * substring match with Locale.ROOT. Both callbacks run the same logic. An empty query shows the
 * whole cache, a non-empty one shows the matches, and no matches shows the empty state. Each
 * returns true, so SearchView treats the event as handled.
 */
package app.contacts

import androidx.appcompat.widget.SearchView
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import java.util.Locale

class FolderSearchListener(private val fragment: FolderSelectionFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // The full list is passed as a search so submitFolders leaves the search field's
        // visibility unchanged.
        if (query.isNullOrEmpty()) fragment.submitFolders(fragment.viewModel.folders, isSearch = true)
        else {
            // Example: the query "tAX" matches a folder named "Old Taxes" because both sides are
            // lowercased before contains().
            val searchFolders = fragment.viewModel.folders.filter {
                (it.folderName.getOrDefault("").lowercase(Locale.ROOT))
                    .contains(query.lowercase(Locale.ROOT))
            } as ArrayList<DomainRequestFolder>
            if (searchFolders.isNotEmpty())
                fragment.submitFolders(searchFolders, isSearch = true)
            else fragment.showEmptyState()
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.isNullOrEmpty()) fragment.submitFolders(fragment.viewModel.folders, isSearch = true)
        else {
            val searchFolders = fragment.viewModel.folders.filter {
                (it.folderName.getOrDefault("").lowercase(Locale.ROOT))
                    .contains(newText.lowercase(Locale.ROOT))
            } as ArrayList<DomainRequestFolder>
            if (searchFolders?.isNotEmpty() == true)
                fragment.submitFolders(searchFolders, isSearch = true)
            else fragment.showEmptyState()
        }
        return true
    }
}
