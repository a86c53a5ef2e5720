/*
 * Runnable passed to submitList that, when run, hides the empty message and shows the country list
 * again.
 */
package app.recipient

import androidx.core.view.isVisible

class CountryListRevealer(
    private val fragment: CountryCodePickerFragment
) : Runnable {
    override fun run() {
        fragment.binding?.apply {
            countryEmptyMessage.isVisible = false
            countryRecyclerView.isVisible = true
        }
    }
}
