/*
 * Filters the fragment's type list as the user types or submits a search, with both callbacks
 * sharing the same logic. The query and each type name are lowercased with Locale.ROOT and
 * compared as a substring, so "Inv" matches "Invoice". Matches go to showTypes, no match goes to
 * showEmptyState, and an empty query restores the full list.
 */
package app.contacts

import androidx.appcompat.widget.SearchView
import com.zoho.sign.sdk.extension.getOrDefault
import java.util.Locale

class SearchQueryListener(private val fragment: TypeSelectionFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (!query.isNullOrEmpty())
        {
            // A type name is compared using an empty string as its default.
            val searchedList = fragment.viewModel.typeList.filter { it1 ->
                it1.typeName.getOrDefault("").lowercase(Locale.ROOT) .contains(query.lowercase(Locale.ROOT))
            }
            if (searchedList.isNotEmpty())
            {
                fragment.showTypes(ArrayList(searchedList), true)
            }
            else
            {
                fragment.showEmptyState()
            }
        }
        else
        {
            fragment.showTypes(fragment.viewModel.typeList, true)
        }
        // Returning false lets SearchView still run its default submit handling.
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        if (!query.isNullOrEmpty())
        {
            val searchedList = fragment.viewModel.typeList.filter { it1 ->
                it1.typeName.getOrDefault("").lowercase(Locale.ROOT) .contains(query.lowercase(Locale.ROOT))
            }
            if (searchedList.isNotEmpty())
            {
                fragment.showTypes(ArrayList(searchedList), true)
            }else{
                fragment.showEmptyState()
            }
        }
        else
        {
            fragment.showTypes(fragment.viewModel.typeList, true)
        }
        // Returning false leaves SearchView's default suggestion handling in place.
        return false
    }
}
