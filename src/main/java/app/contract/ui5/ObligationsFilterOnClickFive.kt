/*
 * Opens the status selection dialog with the activity's current statuses preselected and its
 * status list as options. ObligationsFilterSelectionListenerThree saves the result and updates the
 * label.
 */
package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import selection.SelectionDialogs

class ObligationsFilterOnClickFive(private val activity: ObligationsFilterActivity) :
    android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            this.activity.selectedStatuses, this.activity,
            this.activity.getString(2131953219),
            false, this.activity.statusList, ObligationsFilterSelectionListenerThree(
                this.activity
            )
        )
    }
}
