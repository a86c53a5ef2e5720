/*
 * Click listener that opens a selection dialog over the activity's task type list. The activity's
 * current task types are preselected, the title comes from the select-tasks-type string, and an
 * ObligationsFilterSelectionListenerFour bound to the same activity is the dialog's listener.
 */
package app.contract.ui5

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import selection.SelectionDialogs

class ObligationsFilterClickListener2(
    private val activity: ObligationsFilterActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        SelectionDialogs.show(
            activity.selectedTaskTypes,
            activity,
            activity.getString(R.string.select_tasks_type),
            false,
            activity.taskTypeList,
            ObligationsFilterSelectionListenerFour(activity)
        )
    }
}
