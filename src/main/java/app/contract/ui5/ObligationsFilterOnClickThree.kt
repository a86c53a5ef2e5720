/*
 * Opens the priority selection dialog preselected with selectedPriorities and offering
 * priorityList. ObligationsFilterSelectionListenerTwo saves the choice, rewrites the priority
 * label and recounts filters.
 */
package app.contract.ui5

import android.view.View
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import selection.SelectionDialogs

class ObligationsFilterOnClickThree(private val activity: ObligationsFilterActivity) :
    android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            this.activity.selectedPriorities, this.activity,
            this.activity.getString(
                2131953215
            ),
            false, this.activity.priorityList,
            ObligationsFilterSelectionListenerTwo(
                this.activity
            )
        )
    }
}
