/*
 * Handles the result returned by a filter screen. On RESULT_OK with data, it rebuilds the revision
 * view model's filter from the returned extras and stores the total filter count on the fragment.
 * It then sets isLoading from whether any filter is active and reloads the revisions for the
 * fragment's contract.
 */
package app.contract.ui2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.contract.viewmodel.ContractFilter2
import app.filter.FilterItem

class FilterResultCallback(private val fragment: AmendmentRevisionFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) result.data?.also { data ->
            val viewModel = fragment.revisionViewModel
            viewModel?.filterParams = ContractFilter2()
            val dateString = data.getStringExtra("display date")
            val dateOptionIndex = data.getIntExtra("date option", -1)
            val dateStartFormat = data.getStringExtra("start date")
            val dateEndFormat = data.getStringExtra("end date")
            val specificDate = data.getStringExtra("specific date")
            fragment.filterCount = data.getIntExtra("TOTAL FILTER COUNT", 0)
            val contractStatusList =
                data.getParcelableArrayListExtra<FilterItem>("revision contract status spinner key")
            // When no date option was returned, getIntExtra gives -1, and this maps it to null so
            // dateOption stays unset. For example, 2 stays 2 but -1 becomes null.
            val index = dateOptionIndex.takeIf { it != -1 }
            fragment.revisionViewModel?.filterParams = ContractFilter2(
                specificDate,
                dateStartFormat,
                dateEndFormat,
                index,
                dateString,
                contractStatusList
            )
            val holder = fragment.revisionViewModel
            if (holder != null) {
                try {
                    val count = holder.filterParams.contractStatusTypes?.size
                    // isLoading is true when at least one contract status is selected or a date
                    // option is set. For example, an empty status list and no date option give
                    // false.
                    holder.isLoading.value = ((count!! > 0) || (holder.filterParams.dateOption != null))
                }
                catch (e: Exception) {
                }
            }
            // A null contract id or name is passed as an empty string.
            fragment.revisionViewModel
                .loadRevisions(
                    fragment.contractId ?: "",
                    fragment.contractName ?: ""
                )

        }
    }
}
