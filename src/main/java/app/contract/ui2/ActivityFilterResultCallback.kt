package app.contract.ui2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.contract.viewmodel.ActivityFilter
import app.filter.FilterItem

/**
 * The activity filter screen's result: on RESULT_OK its choices (keys as ContractActivityFilter
 * writes them) become the view model's filter, the filter count is kept and the activities reload.
 */
class ActivityFilterResultCallback(private val fragment: FilterFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val vm = fragment.viewModel
        // A missing date option arrives as -1 and is stored as null, meaning no date filter.
        vm.activityFilter = ActivityFilter(
            data.getParcelableArrayListExtra<FilterItem>("activity task type key"),
            data.getParcelableArrayListExtra<FilterItem>("activity assigned to key"),
            data.getStringExtra("activity start date key"),
            data.getStringExtra("activity end date key"),
            data.getStringExtra("activity specified date key"),
            data.getIntExtra("activity date option key", -1).takeIf { it != -1 },
            data.getStringExtra("activity display date key")
        )
        fragment.selectedPosition = data.getIntExtra("ActivityTotalFilterCount", 0)
        vm.fetchActivities()
    }
}
