/*
 * Filters the picker's full country list by a case-insensitive substring match on name or dial
 * code, both on every text change and on submit, using the same logic in each. A non-empty result
 * goes through showCountries as a search result. No matches hide the list and show the empty
 * message, and a null or empty query restores the full list.
 */
package app.recipient

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import com.zoho.sign.sdk.extension.getOrDefault

class CountrySearchListener(
    private val fragment: CountryCodePickerFragment
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (!query.isNullOrEmpty()) {
            // Query and fields are both lowercased, so "IN" matches a name such as "India".
            val filtered = fragment.countries.filterTo(ArrayList()) {
                (it.name.getOrDefault("").lowercase().contains(query.lowercase()) || it.dialCode.getOrDefault("").lowercase().contains(query.lowercase()))
            }
            if (filtered.isNotEmpty()) fragment.showCountries(filtered, true)
            else {
                fragment.binding?.apply {
                    countryRecyclerView.isVisible = false
                    countryEmptyMessage.isVisible = true
                }
            }
        } else {
            fragment.showCountries(fragment.countries, true)
        }
        // Returning true tells the SearchView the submit was handled here.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (!newText.isNullOrEmpty()) {
            val filtered = fragment.countries.filterTo(ArrayList()) {
                (it.name.getOrDefault("").lowercase().contains(newText.lowercase()) || it.dialCode.getOrDefault("").lowercase().contains(newText.lowercase()))
            }
            if (filtered.isNotEmpty()) fragment.showCountries(filtered, true)
            else {
                fragment.binding?.apply {
                    countryRecyclerView.isVisible = false
                    countryEmptyMessage.isVisible = true
                }
            }
        } else {
            fragment.showCountries(fragment.countries, true)
        }
        return true
    }
}
