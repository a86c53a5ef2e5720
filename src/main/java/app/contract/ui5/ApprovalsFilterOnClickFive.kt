package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import selection.SelectionDialogs

class ApprovalsFilterOnClickFive(private val activity: ApprovalsFilterActivity) : android.view.View.OnClickListener {
    /**
     * Opens the requested-for dialog preselected with requestedForSelected; the listener saves the new
     * choice and refreshes the label.
     */
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.requestedForSelected, activity,
            activity.getString(2131953216),
            false, activity.requestedForOptions, ApprovalsFilterSelectionListenerTwo(activity)
        )
    }
}
