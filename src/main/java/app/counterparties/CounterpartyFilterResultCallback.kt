/*
 * Handles the result of the counterparty filter screen. On RESULT_OK with a data intent, it reads
 * three FilterItem lists and the date fields from the extras, builds a new CounterPartyFilter from
 * them and stores it as the view model's filterState. It then refreshes the isPeriodSelected
 * indicator from that filter and reloads counterparties with the current search text. A cancelled
 * result, or one with no data intent, leaves the view model untouched.
 */
package app.counterparties

import android.app.Activity.RESULT_OK
import app.counterparty.CounterPartyFilter
import app.filter.FilterItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CounterpartyFilterResultCallback(private val fragment: PlanFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                val viewModel = fragment.viewModel
                viewModel.filterState  = CounterPartyFilter()

                val countryType = data.getParcelableArrayListExtra<FilterItem>(" counterparty type key")
                val language = data.getParcelableArrayListExtra<FilterItem>(" counterparty country key")
                val nation = data.getParcelableArrayListExtra<FilterItem>(" counterparty modified by key")
                val rangeDisplayString = data.getStringExtra(" counterparty display date key")
                // -1 is used as the default when the extra is absent, and it is turned into null
                // in the filter below, so a missing option reads as null.
                val dateOption = data.getIntExtra("counterparty date option key", -1)
                val startDate = data.getStringExtra("counterparty start date key")
                val endDate = data.getStringExtra("counterparty end date key")
                val specificDate = data.getStringExtra("counterparty specific date key")

                // The count defaults to 0 when the extra is absent and is kept on the fragment's
                // selectedId.
                fragment.selectedId = data.getIntExtra("CP FILTER COUNT", 0)
                // Date strings and list extras are stored as they come, so any of them can be null
                // when the caller did not send it.
                fragment.viewModel.filterState = CounterPartyFilter(
                    counterPartyType = countryType,
                    counterPartyNation = language,
                    lastModifiedBy = nation,
                    specificDate = specificDate,
                    startDate = startDate,
                    endDate = endDate,
                    dateOption = if (dateOption == -1) null else dateOption,
                    displayDate = rangeDisplayString
                )

                // The indicator is true when any list is non-empty or a date option is set; a null
                // list counts as empty.
                try{
                    val filterPrev = viewModel.filterState
                    viewModel.isPeriodSelected.setValue((filterPrev.counterPartyType?.size ?: 0) > 0 || (filterPrev.counterPartyNation?.size ?: 0) > 0 ||
                            (filterPrev.lastModifiedBy?.size ?: 0) > 0 || filterPrev.dateOption != null)
                }
                catch (e: Exception){
                    // any other failure leaves the indicator as it was
                }

                // The reload runs only after filterState is replaced, so it uses the new filter;
                // the search value is cast to a nullable String and may be null.
                viewModel.loadCounterParties(viewModel.searchLive.value as String?)

            }
        }
    }
}
