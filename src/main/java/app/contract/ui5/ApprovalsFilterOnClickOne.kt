package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import selection.SelectionDialogs

class ApprovalsFilterOnClickOne(private val activity: ApprovalsFilterActivity) : android.view.View.OnClickListener {
    /**
     * Opens the approval status dialog preselected with approvalStatusSelected; the listener saves the new choice
     * and refreshes the label.
     */
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.approvalStatusSelected, activity,
            activity.getString(2131953197),
            false, activity.approvalStatusOptions, ApprovalsFilterSelectionListener(activity)
        )
    }
}
