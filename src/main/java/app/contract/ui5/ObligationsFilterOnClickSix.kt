/*
 * Opens the task type selection dialog preselected with selectedTaskTypes and offering
 * taskTypeList. ObligationsFilterSelectionListenerFour stores the new choice and refreshes the
 * task type label and filter count.
 */
package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import selection.SelectionDialogs

class ObligationsFilterOnClickSix(private val activity: ObligationsFilterActivity) :
    android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            this.activity.selectedTaskTypes, this.activity,
            this.activity.getString(2131953220),
            false, this.activity.taskTypeList, ObligationsFilterSelectionListenerFour(
                this.activity
            )
        )
    }
}
