/*
 * A click listener whose action depends on kind. With kind 0, target is an ApprovalStatusFragment:
 * its sheet is dismissed and its view model's isFiltering is set to false. With any other kind,
 * target is a ContractActivityFilter, and a selection dialog opens with its task and activity type
 * items, reporting back through ActivityFilterSelectionListener.
 */
package app.contract.ui3

import android.view.View
import app.contract.detail2.ActivityFilterSelectionListener
import selection.SelectionDialogs
import com.zoho.contract.activity.ContractActivityFilter

class SelectFilterClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0->{
                // target must match kind, or this cast throws ClassCastException.
                val fragment = target as ApprovalStatusFragment

                fragment.dismissSheet()
                fragment.viewModel.isFiltering.value = false
            }
            else->{
                val filter = target as ContractActivityFilter

                SelectionDialogs.showAnonymisedInfoDialog(filter.taskTypeItems, filter, filter.getString(R.string.account_filter_title),
                    false, filter.activityTypeItems,
                    ActivityFilterSelectionListener(filter)
                )
            }
        }
    }
}
