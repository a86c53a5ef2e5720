package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import selection.SelectionDialogs

class ApprovalsFilterOnClickSix(private val activity: ApprovalsFilterActivity) :
    android.view.View.OnClickListener {
    /**
     * Same requested-for dialog as the other approvals requested-for click listener, preselected with
     * requestedForSelected, saved back through ApprovalsFilterSelectionListenerTwo.
     */
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            this.activity.requestedForSelected, this.activity,
            this.activity.getString(2131953216),
            false, this.activity.requestedForOptions, ApprovalsFilterSelectionListenerTwo(
                this.activity
            )
        )
    }
}
