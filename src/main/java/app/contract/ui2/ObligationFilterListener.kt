package app.contract.ui2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.s_2
import app.chart.setup.TabbedFragment
import app.contract.viewmodel.ObligationFilter
import app.filter.FilterItem
import app.resources.AppResources
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// Applies the obligation filter returned by the filter screen and labels the obligation tabs.
class ObligationFilterListener(val owner: s_2) : ActivityResultCallback<ActivityResult>,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * A cancelled result or a missing intent leaves the current filter and the total count
     * untouched.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val fragment = owner as ObligationFragment
                fragment.viewModel.filterData = ObligationFilter()
                // These keys must match the extras set by the filter screen exactly, including the
                // leading space on the first five.
                val category =
                    intent.getParcelableArrayListExtra<FilterItem>(" obligation category")
                val priority =
                    intent.getParcelableArrayListExtra<FilterItem>(" obligation priority")
                val taskType =
                    intent.getParcelableArrayListExtra<FilterItem>(" obligation task type")
                val assignedTo =
                    intent.getParcelableArrayListExtra<FilterItem>(" obligation assigned to")
                val displayDate = intent.getStringExtra(" obligation display date")
                // -1 marks "no date option" and becomes null in the filter.
                val id = intent.getIntExtra("obligation date option", -1)
                val startDate = intent.getStringExtra("obligation start date")
                val endDate = intent.getStringExtra("obligation end date")
                val specificDate = intent.getStringExtra("obligation specific date")
                fragment.optionalId =
                    intent.getIntExtra("obligationTotalFilterCount", 0)

                fragment.viewModel.filterData = ObligationFilter(
                    category,
                    priority,
                    taskType,
                    assignedTo,
                    specificDate,
                    startDate,
                    endDate,
                    if (id == -1) null else id,
                    displayDate
                )
                val viewModel = fragment.viewModel
                // ?.size!! throws when a list is null, and the catch then leaves isSaving at its
                // previous value. Evaluation stops at the first true term, so a null list after a
                // non-empty one is never reached. refresh runs either way.
                try {
                    viewModel.isSaving.setValue(
                        viewModel.filterData.category?.size!! > 0 ||
                                viewModel.filterData.priority?.size!! > 0 ||
                                viewModel.filterData.taskType?.size!! > 0 ||
                                viewModel.filterData.assignedTo?.size!! > 0 ||
                                viewModel.filterData.dateOption != null
                    )
                } catch (e: Exception) {

                }
                fragment.viewModel.refresh()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Passes the string-array entry at position, or null when the adapter is not set.
        tab.a((owner as TabbedFragment).adapter?.let { AppResources.getStringArray(2130903063)[position] })
    }
}
