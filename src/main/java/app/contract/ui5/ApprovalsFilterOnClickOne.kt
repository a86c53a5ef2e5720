package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import selection.SelectionDialogs

class ApprovalsFilterOnClickOne(private val activity: ApprovalsFilterActivity) : android.view.View.OnClickListener {
    /**
     * Opens the status dialog preselected with selectedStatuses; the listener saves the new choice
     * and refreshes the label.
     */
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.selectedStatuses, activity,
            activity.getString(2131953197),
            false, activity.statusList, ApprovalsFilterSelectionListener(activity)
        )
    }
}
