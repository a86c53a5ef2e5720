/*
 * Click listener that opens a selection dialog over the activity's task type items, passes the
 * current task type selection, and hands the result to a SecondaryObligationSelectionListener,
 * which writes it back to selectedTaskTypes.
 */
package app.contract.detail2

import android.content.Context
import android.view.View
import selection.SelectionDialogs
import com.zoho.contract.R
import com.zoho.contract.activity.ContractObligationFilterActivity

// Opens the selection dialog for the secondary filter
class ObligationSecondaryFilterClickListener(
    private val contractObligationFilterActivity: ContractObligationFilterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context: Context = contractObligationFilterActivity
        val selectedItems = contractObligationFilterActivity.selectedTaskTypes
        val dialogTitle = contractObligationFilterActivity.getString(R.string.secondary_category)
        val allItems = contractObligationFilterActivity.taskTypeItems
        val selectionListener =
            SecondaryObligationSelectionListener(contractObligationFilterActivity)

        // Both lists and a new listener are read or built on each click, so every opening uses the
        // selection stored at that moment.
        SelectionDialogs.show( selectedItems, context, dialogTitle, false,
            allItems,selectionListener )
    }
}
