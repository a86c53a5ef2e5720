/*
 * Same status dialog as the other obligations status click listener. Current statuses are
 * preselected, statusList is offered, and the pick goes to
 * ObligationsFilterSelectionListenerThree.
 */
package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import selection.SelectionDialogs

class ObligationsFilterOnClickFour(private val activity: ObligationsFilterActivity) :
    android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.selectedStatuses, activity,
            activity.getString(2131953219),
            false, activity.statusList, ObligationsFilterSelectionListenerThree(activity)
        )
    }
}
