/*
 * Same priority dialog as the other obligations priority click listener. It is preselected with
 * selectedPriorities and saved back through ObligationsFilterSelectionListenerTwo.
 */
package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import selection.SelectionDialogs

class ObligationsFilterOnClickTwo(private val activity: ObligationsFilterActivity) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.selectedPriorities, activity,
            activity.getString(2131953215),
            false, activity.priorityList, ObligationsFilterSelectionListenerTwo(activity)
        )
    }
}
