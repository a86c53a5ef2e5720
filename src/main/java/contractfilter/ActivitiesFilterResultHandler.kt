/*
 * Turns the result returned by the filter screen into a new filter on the activities list. Only
 * when the screen finishes with RESULT_OK and carries an intent does the handler act: it shows one
 * of two counts in the filter badge, then reads the obligation and approval criteria from the
 * extras and passes them together as one ActivitiesTwoFilter to the fragment's view model. Any
 * other result code, or a missing intent, leaves both the badge and the filter unchanged.
 */
package contractfilter

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.filter.FilterItem
import com.zoho.contract.contractactivity.viewmodel.ActivitiesTwoFilter

class ActivitiesFilterResultHandler(private val fragment: ActivitiesFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val intent = activityResult.data
            intent?.let { intent1 ->
                val obligationCount = intent1.getIntExtra("ACTIVITIES_OBLIGATION_FILTER_COUNT_VALUE", 0)
                // Both counts default to 0 when their extra is absent, so the badge then reads "
                // (0)" rather than staying empty.
                val approvalCount = intent1.getIntExtra("Activity approval total filter count", 0)

                // Only one count reaches the badge, chosen by isObligationList; the leading space
                // and parentheses make it a suffix, e.g. a count of 3 shows as " (3)".
                if (fragment.isObligationList) {
                    fragment.binding?.filterBinding?.countText?.text = " ($obligationCount)"
                } else {
                    fragment.binding?.filterBinding?.countText?.text = " ($approvalCount)"
                }

                // A list extra whose key is missing comes back null, and that null is passed on
                // into the filter as is.
                val category = intent1.getParcelableArrayListExtra<FilterItem>("Activity Obligation Category")
                val priority = intent1.getParcelableArrayListExtra<FilterItem>("Activity Obligation Priority")
                val status = intent1.getParcelableArrayListExtra<FilterItem>("Activity Obligation Status")
                val taskType = intent1.getParcelableArrayListExtra<FilterItem>("Activity Obligation Task Type")
                val assignedTo = intent1.getParcelableArrayListExtra<FilterItem>("Activity Obligation Assigned to")
                val obligationDateRangeOnDisplay = intent1.getStringExtra("Activity obligation display date key")
                // A missing date option defaults to -1, unlike the two counts, which default to 0.
                val obligationDateRangeSelection = intent1.getIntExtra("Activity obligation date option key", -1)
                val obligationStartDate = intent1.getStringExtra("Activity obligation start date key")
                val obligationEndDate = intent1.getStringExtra("Activity obligation end date key")
                val obligationDueDates = intent1.getStringExtra("Activity obligation specified date key")

                val approvalStatus = intent1.getParcelableArrayListExtra<FilterItem>("Activity approval approvalStatus")
                val approvalRequestedFor = intent1.getParcelableArrayListExtra<FilterItem>("Activity approval requested for")
                val approvalCounterparty = intent1.getParcelableArrayListExtra<FilterItem>("Activity approval counterparty")

                // The arguments are positional, so their order must match ActivitiesTwoFilter's
                // constructor; nothing is applied if viewModel is null.
                fragment.viewModel?.applyFilter(
                    ActivitiesTwoFilter(
                        category,
                        priority,
                        status,
                        taskType,
                        assignedTo,
                        obligationDueDates,
                        obligationStartDate,
                        obligationEndDate,
                        obligationDateRangeSelection,
                        obligationDateRangeOnDisplay,
                        approvalStatus,
                        approvalRequestedFor,
                        approvalCounterparty
                    )
                )
            }
        }
    }
}
