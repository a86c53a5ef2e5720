package activityfilter

import android.view.View
import app.filter.FilterItem
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import com.zoho.contractactivity.R
import selection.SelectionDialogs
import selection.SelectionListener

/**
 * Opens the approval status dialog preselected with approvalStatusSelected; the choice is saved
 * back, shown in the status field ("A, B, +2" beyond two labels) and the filter count refreshed.
 */
class ApprovalStatusClickListener(private val activity: ApprovalsFilterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.approvalStatusSelected, activity,
            activity.getString(R.string.select_approval_status),
            false, activity.approvalStatusOptions, object : SelectionListener {
                override fun onItemsSelected(items: ArrayList<FilterItem>) {
                    activity.approvalStatusSelected = items
                    val labels = items.map { it.label }
                    activity.binding.dateBinding.approvalStatusText.setText(
                        if (labels.size > 2) "${labels[0]}, ${labels[1]}, +${labels.size - 2}" else labels.joinToString()
                    )
                    activity.updateFilterCount()
                }
            }
        )
    }
}
