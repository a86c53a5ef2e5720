/*
 * Swaps the search view's background between an active drawable while it has focus and the normal
 * search-box drawable once focus leaves.
 */
package app.counterparties

import android.view.View
import androidx.core.content.ContextCompat

class SearchFocusListener(private val fragment: PlanFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.dataBinding.searchView.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.new_search_bg_active)
        } else {
            fragment.dataBinding.searchView.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.new_search_box)
        }
    }
}
