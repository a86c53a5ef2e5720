package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import selection.SelectionDialogs

class ApprovalsFilterOnClickSix(private val activity: ApprovalsFilterActivity) :
    android.view.View.OnClickListener {
    /**
     * Same task type dialog as the other approvals task type click listener, preselected with
     * selectedTaskTypes, saved back through ApprovalsFilterSelectionListenerTwo.
     */
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            this.activity.selectedTaskTypes, this.activity,
            this.activity.getString(2131953216),
            false, this.activity.taskTypeList, ApprovalsFilterSelectionListenerTwo(
                this.activity
            )
        )
    }
}
