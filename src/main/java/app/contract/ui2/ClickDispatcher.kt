package app.contract.ui2

import android.view.View
import selection.SelectionDialogs
import app.contract.viewmodel.ActivityFilter
import app.contract.ui5.ObligationsFilterSelectionListener
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity

class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * kind 0 is the retry on FilterFragment. Any other kind opens the category selection dialog on
     * ObligationsFilterActivity.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = target as FilterFragment
                // A fresh ActivityFilter drops every earlier selection before the reload.
                f.viewModel.activityFilter = ActivityFilter()
                f.viewModel.showRetry.value = false
                f.viewModel.getViewModel()
            }
            else -> {
                val activity = target as ObligationsFilterActivity
                val title = activity.getString(2131953199)
                SelectionDialogs.showSelectionDialog(activity.selectedCategories, activity, title, false, activity.categoryList, ObligationsFilterSelectionListener(activity))
            }
        }
    }
}
