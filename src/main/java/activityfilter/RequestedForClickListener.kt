package activityfilter

import android.view.View
import app.filter.FilterItem
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import com.zoho.contractactivity.R
import selection.SelectionDialogs
import selection.SelectionListener

/**
 * Opens the requested-for dialog preselected with requestedForSelected; the choice is saved back,
 * shown in the requested-for field ("A, B, +2" beyond two labels) and the filter count refreshed.
 */
class RequestedForClickListener(private val activity: ApprovalsFilterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionDialogs.show(
            activity.requestedForSelected, activity,
            activity.getString(R.string.select_requested_for),
            false, activity.requestedForOptions, object : SelectionListener {
                override fun onItemsSelected(items: ArrayList<FilterItem>) {
                    activity.requestedForSelected = items
                    val labels = items.map { it.label }
                    activity.binding.dateBinding.requestedForText.setText(
                        if (labels.size > 2) "${labels[0]}, ${labels[1]}, +${labels.size - 2}" else labels.joinToString()
                    )
                    activity.updateFilterCount()
                }
            }
        )
    }
}
