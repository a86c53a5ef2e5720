/*
 * Applies the filters returned by the filter screen. On RESULT_OK with data, it rebuilds the sort
 * state from the returned FilterItem list and stores the returned count in selectedMenuId. It then
 * sets isFilterApplied from whether any contract status is present, and reloads contracts for the
 * current search query.
 */
package app.counterparties

import android.app.Activity
import app.counterparty.CounterPartyAllContractFilter
import app.filter.FilterItem

class FilterResultCallback(private val fragment: ContractFilterFragment): androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                fragment.viewModel?.sortState = CounterPartyAllContractFilter(null)
                val contractFilterList = data.getParcelableArrayListExtra<FilterItem>("cp contract filter key")
                // When the extra is absent, the count defaults to 0.
                fragment.selectedMenuId =  data.getIntExtra("CPContractFilterCount", 0)
                fragment.viewModel?.sortState =
                    CounterPartyAllContractFilter(
                        contractFilterList
                    )
                fragment.viewModel?.let { viewModel ->
                    // A missing status list counts as empty and clears the flag.
                    try{
                        // Any exception here is swallowed, so the reload below still runs.
                        viewModel.isFilterApplied.setValue((viewModel.sortState.contractStatus?.size ?: 0) > 0)
                    }catch (e: Exception){
                    }
                }
                // This runs after the new sort state is set, so the query uses it.
                fragment.viewModel?.loadContracts(fragment.searchQuery)

            }
        }
    }
}
