/*
 * Click listener with the same wiring as ObligationSecondaryFilterClickListener: it opens a dialog
 * over the task type items, passes the current task type selection, and hands the result to
 * SecondaryObligationSelectionListener.
 */
package app.contract.detail2

import android.content.Context
import android.view.View
import selection.SelectionDialogs
import com.zoho.contract.R
import com.zoho.contract.activity.ContractObligationFilterActivity

// Opens the selection dialog for the secondary filter
class ObligationSecondaryFilterOpener(
    private val contractObligationFilterActivity: ContractObligationFilterActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context: Context = contractObligationFilterActivity
        val selectedItems = contractObligationFilterActivity.selectedTaskTypes
        val dialogTitle = contractObligationFilterActivity.getString(R.string.secondary_category)
        val allItems = contractObligationFilterActivity.taskTypeItems
        val selectionListener =
            SecondaryObligationSelectionListener(contractObligationFilterActivity)

        // The lists are read on each click, so the dialog always gets the latest stored task type
        // selection.
        SelectionDialogs.show( selectedItems, context, dialogTitle, false,
            allItems,selectionListener )
    }
}
