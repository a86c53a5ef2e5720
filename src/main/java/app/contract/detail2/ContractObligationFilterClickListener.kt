/*
 * Opens a selection dialog titled with filter_mapped_to over the activity's priorityItems,
 * preselecting selectedPriorities, and hands the result to PrimaryObligationSelectionListener.
 */
package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractObligationFilterActivity
import selection.SelectionDialogs

class ContractObligationFilterClickListener(private val activity: ContractObligationFilterActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each click builds a new listener tied to the same activity.
        SelectionDialogs.show(
            activity.selectedPriorities,
            activity,
            activity.getString(R.string.filter_mapped_to),
            false,
            activity.priorityItems,
            PrimaryObligationSelectionListener(activity)
        )
    }
}
