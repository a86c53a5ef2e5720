/*
 * Handles clicks for one of two targets chosen by kind. Kind 0 opens a category selection dialog
 * for a ContractObligationFilterActivity and reports the choice to ObligationSelectionListener.
 * Any other kind closes the search panel of an ActivitiesFragment: it clears the field, hides the
 * keyboard, and restores the pager and tabs.
 */
package app.contract.detail2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zoho.contract.R
import com.zoho.contract.activity.ContractObligationFilterActivity
import contractfilter.ActivitiesFragment
import selection.SelectionDialogs

class ObligationFilterCloseHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) { when (kind) {
        // After the first cast, Kotlin smart-casts target, so the later uses need no cast.
        0 -> { SelectionDialogs.show(
            (target as ContractObligationFilterActivity).selectedCategories,
            target,
            target.getString(R.string.filter_category),
            false,
            target.categoryItems,
            ObligationSelectionListener(target)
        ) }
        else -> { (target as ActivitiesFragment).apply {
            // Clear search text and unfocus
            binding?.searchField?.setText(null)
            binding?.searchField?.clearFocus()

            // Hide keyboard
            activity?.let { act ->
                if (act.currentFocus != null) {
                    // The keyboard is hidden only while some view holds focus, because that view's
                    // window token is needed.
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
                }
            }

            binding?.container?.visibility = View.GONE

            // Swiping between pages is turned back on, and the tabs are shown again, once the
            // container is hidden.
            binding?.pager?.isUserInputEnabled = true
            binding?.tabLayout?.visibility = View.VISIBLE
        } }
    } }
}
