/*
 * Click listener that opens a selection dialog over the activity's priority items, passes the
 * current priority selection, and hands the result to a PrimaryObligationSelectionListener, which
 * writes it back to selectedPriorities.
 */
package app.contract.detail2

import android.content.Context
import android.view.View
import selection.SelectionDialogs
import com.zoho.contract.R
import com.zoho.contract.activity.ContractObligationFilterActivity

// Opens the selection dialog for the primary filter
class ObligationPrimaryFilterClickListener(
    private val contractObligationFilterActivity: ContractObligationFilterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context: Context = contractObligationFilterActivity
        val selectedItems = contractObligationFilterActivity.selectedPriorities
        val dialogTitle = contractObligationFilterActivity.getString(R.string.primary_category)
        val allItems = contractObligationFilterActivity.priorityItems
        val selectionListener =
            PrimaryObligationSelectionListener(contractObligationFilterActivity)

        // Both lists and a new listener are read or built on each click, so every opening uses the
        // selection stored at that moment.
        SelectionDialogs.show( selectedItems, context, dialogTitle, false,
            allItems,selectionListener )
    }
}
