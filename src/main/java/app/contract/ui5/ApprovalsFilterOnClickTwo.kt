package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import selection.SelectionDialogs

class ApprovalsFilterOnClickTwo(private val activity: ApprovalsFilterActivity) :
    android.view.View.OnClickListener {
    /**
     * Same status dialog as the other approvals status click listener, preselected with
     * approvalStatusSelected, saved back through ApprovalsFilterSelectionListener.
     */
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            this.activity.approvalStatusSelected, this.activity,
            this.activity.getString(2131953197),
            false, this.activity.approvalStatusOptions, ApprovalsFilterSelectionListener(
                this.activity
            )
        )
    }
}
