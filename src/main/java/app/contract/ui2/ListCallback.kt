package app.contract.ui2

import androidx.fragment.app.Fragment
import app.filter.FilterItem
import com.zoho.common.model.ObligationCategoryList

/**
 * Sends one async result to a fragment picked by type. 0 fills the obligation category filter. The
 * target must be the fragment type that matches, or the cast throws.
 */
class ListCallback(
    private val target: Fragment,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            // A null category list is accepted and adds nothing.
            0 -> onObligationCategories(target as ObligationFragment, value as ObligationCategoryList?)
        }
    }

    private fun onObligationCategories(
        fragment: ObligationFragment,
        list: ObligationCategoryList?,
    ) {
        if (list != null) {
            val size = list.obligations.size
            for (i in 0 until size) {
                val categoryItems = fragment.categoryItems
                val displayName = list.obligations[i].displayName
                val apiName = list.obligations[i].apiName
                // Items are appended without clearing, so each delivery adds to whatever the list
                // already holds.
                categoryItems.add(FilterItem(displayName, apiName, null))
            }
        }
    }
}
