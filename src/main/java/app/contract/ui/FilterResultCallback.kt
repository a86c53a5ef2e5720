/*
 * Applies the selections returned by the filter screen to the contract search. When the result is
 * OK and carries an intent, it reads the list extras, the renewable values and three date groups
 * (effective-from, last-modified, created-on), and stores the filter count in the fragment's
 * selectedIndex. It then builds a ContractFilter into the view model, sets refreshing to whether
 * any criterion is active, and refetches contracts for the current page and query. A non-OK result
 * or a missing intent leaves the filter as it was.
 */
package app.contract.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.filter.FilterItem
import com.zoho.contract.viewmodel.ContractFilter

internal class FilterResultCallback(
    private val contractSearchFragment: ContractSearchFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The filter screen returns its selections as intent extras
            val data = result.data

            if (data != null) {
                contractSearchFragment.apply {
                    // The reset runs before any extra is read, so an exception while reading
                    // leaves an empty filter rather than the previous one.
                    viewModel?.filter = ContractFilter()

                    // Each list extra is null when its key is absent, and the null is passed into
                    // ContractFilter unchanged.
                    val contractStatus =
                        data.getParcelableArrayListExtra<FilterItem>("contract status key")

                    val contractType = data.getParcelableArrayListExtra<FilterItem>(
                        "contract type key"
                    )

                    val contractCP =
                        data.getParcelableArrayListExtra<FilterItem>(
                            "contract counterparty key"
                        )

                    val renewable = data.getStringExtra("contract renewable key")
                    val renewableDisplay = data.getStringExtra("contract renewable display key")

                    val contractRequester =
                        data.getParcelableArrayListExtra<FilterItem>(
                            "contract requester key"
                        )

                    val contractRequesterDepartment =
                        data.getParcelableArrayListExtra<FilterItem>("contract requester dept key")

                    val contractOwner =
                        data.getParcelableArrayListExtra<FilterItem>("contract owned by key")

                    // This key starts with a space, as do the other two display-date keys. The
                    // sender must use exactly the same string, leading space included.
                    val effectiveFromDisplayDate = data.getStringExtra(" contract effective from display date key")
                    // -1 marks an absent option, and takeIf turns it into null in the filter
                    // below.
                    val effectiveFromDateOption = data.getIntExtra("contract effective from date option key", -1)
                    val effectiveFromStartDate = data.getStringExtra("contract effective from start date key")
                    val effectiveFromEndDate = data.getStringExtra("contract effective from end date key")
                    val effectiveFromSpecificDate = data.getStringExtra("contract effective from specific date key")

                    val lastModifiedDisplayDate = data.getStringExtra(" contract last modified display date key")
                    val lastModifiedDateOption = data.getIntExtra("contract last modified date option key", -1)
                    val lastModifiedOnStartDate = data.getStringExtra("contract last modified start date key")
                    val lastModifiedOnEndDate = data.getStringExtra("contract last modified end date key")
                    val lastModifiedOnSpecificDate = data.getStringExtra("contract last modified specific date key")

                    val createdOnDisplayDate = data.getStringExtra(" contract created on display date key")
                    val createdOnDateOption = data.getIntExtra("contract created on date option key", -1)
                    val createdOnStartDate = data.getStringExtra("contract created on start date key")
                    val createdOnEndDate = data.getStringExtra("contract created on end date key")
                    val createdOnSpecificDate = data.getStringExtra("contract created on specific date key")

                    // Falls back to 0 when the count extra is absent.
                    selectedIndex = data.getIntExtra("ContractFilterCount", 0)

                    // Arguments are positional, so changes must follow ContractFilter's parameter
                    // order. Each date group passes specific, start and end dates, but
                    // effective-from then gives option before display date, while last-modified
                    // and created-on give display date before option.
                    viewModel?.filter = ContractFilter(
                        contractStatus,
                        contractType,
                        contractCP,
                        contractRequester,
                        contractRequesterDepartment,
                        contractOwner,
                        renewable,
                        renewableDisplay,
                        effectiveFromSpecificDate,
                        effectiveFromStartDate,
                        effectiveFromEndDate,
                        effectiveFromDateOption.takeIf { it != -1 },
                        effectiveFromDisplayDate,
                        lastModifiedOnSpecificDate,
                        lastModifiedOnStartDate,
                        lastModifiedOnEndDate,
                        lastModifiedDisplayDate,
                        lastModifiedDateOption.takeIf { it != -1 },
                        createdOnSpecificDate,
                        createdOnStartDate,
                        createdOnEndDate,
                        createdOnDisplayDate,
                        createdOnDateOption.takeIf { it != -1 }
                    )

                    viewModel.apply {
                        // A missing selection list aborts the update silently
                        try {
                            // Example: an empty status list and a null type list make size!! throw
                            // on the type check. The catch swallows it, so refreshing keeps its
                            // old value. Because || short-circuits, a non-empty earlier list
                            // returns true before any later null is reached. When every list is
                            // empty and every option and renewable is null, the result is false.
                            refreshing?.value = filter.contractStatus?.size!! > 0
                                    || filter.contractType?.size!! > 0
                                    || filter.contractCP?.size!! > 0
                                    || filter.renewable != null
                                    || filter.contractRequester?.size!! > 0
                                    || filter.contractRequesterDepartment?.size!! > 0
                                    || filter.contractOwner?.size!! > 0
                                    || filter.effectiveFromDateOption != null
                                    || filter.modifiedOnDateOption != null
                                    || filter.createdOnDateOption != null
                        } catch (e: Exception) {

                        }
                    }
                    // The fetch runs whether or not the refreshing update above threw.
                    viewModel.fetchContracts(
                        pageNumber,
                        searchQuery,
                        viewModel.currentSearchQuery()
                    )
                }
            }
        }
    }
}
