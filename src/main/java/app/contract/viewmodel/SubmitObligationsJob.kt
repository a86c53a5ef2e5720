/*
 * Requests obligations for one contract and stores the result as obligationData; the request
 * combines the status, category, priority, task type and owner passed in with the date settings in
 * the view model's filterData. selectedPosition then chooses the view: 0 hands the whole list to
 * the adapter, 1 keeps obligations whose hasTask is true, and 2 keeps those whose hasTask is
 * false. When nothing is left, errorScreen shows a message chosen by whether every filterData
 * field is null, and hasNoItems becomes false. Otherwise errorScreen gets a holder with false and
 * hasNoItems becomes true.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.R
import com.zoho.contract.model.obligationdata.Obligation

/**
 * Loads the contract's obligations with the given status label and filter values, then fills the
 * list for the selected tab.
 */
class SubmitObligationsJob(
    private val viewModel: ObligationViewModel,
    private val contractId: String?,
    private val status: String?,
    private val category: String?,
    private val priority: String?,
    private val taskType: String?,
    private val owner: String?
) {

    suspend operator fun invoke() {

        // Raised first; each later exit lowers it again, including the early return for a missing
        // id.
        viewModel.isLoading.value = true
        // A missing contract id cannot be requested and ends like a failed request.
        if (contractId == null) {
            viewModel.isLoading.value = false
            return
        }

        // The five constructor filters go to the request as given, while dateOption, specificDate,
        // startDate and endDate are read from filterData at call time. The emptiness checks below
        // look only at filterData fields, never at these parameters.
        when (
            val res = viewModel.apiRepo.fetchObligations(
                viewModel.filterData.dateOption,
                contractId,
                status,
                category,
                priority,
                taskType,
                owner,
                viewModel.filterData.specificDate,
                viewModel.filterData.startDate,
                viewModel.filterData.endDate
            )
        ) {

            is ApiResponse.Success -> {

                // Stored before the position switch so every branch reads this result through
                // obligationData; a previous result is replaced even when the new one is null.
                viewModel.obligationData = res.data

                // A position other than 0, 1 or 2 matches no branch, so only obligationData
                // changes before isLoading is lowered.
                when (viewModel.selectedPosition) {

                    // All obligations
                    0 -> {
                        // Filter loading ends here and in position 2, while position 1 leaves
                        // isFilterLoading as it was.
                        viewModel.isFilterLoading.value = false
                        // A null result shows no error here; instead loadObligations is called
                        // with the view model's contractId and a null second argument.
                        if (viewModel.obligationData != null) {
                            viewModel.selectedPosition = 0
                            // Only a present list of size 0 counts as empty. A null list does not
                            // equal 0, so it falls to the else branch, which passes that null list
                            // to the adapter.
                            if (viewModel.obligationData?.obligation?.size == 0) {
                                // No filter applied
                                if (
                                    viewModel.filterData.category == null &&
                                    viewModel.filterData.priority == null &&
                                    viewModel.filterData.taskType == null &&
                                    viewModel.filterData.assignedTo == null &&
                                    viewModel.filterData.specificDate == null &&
                                    viewModel.filterData.startDate == null &&
                                    viewModel.filterData.endDate == null &&
                                    viewModel.filterData.dateOption == null &&
                                    viewModel.filterData.displayDate == null
                                ) {
                                    // This no-filter empty case on position 0 is the only path in
                                    // the job that sets isRefreshing.
                                    viewModel.isRefreshing.value = true
                                    viewModel.errorScreen.value =
                                        ErrorScreenDataHolder(
                                            true, null,
                                            ErrorDetails(
                                                null,
                                                null,
                                                AppResources.getString(R.string.contract_you_have_no_auto_assign_enabled),
                                                2131231156,
                                                ""
                                            )
                                        )
                                } else {
                                    // Any filterData field being set makes the empty result read
                                    // as a filter mismatch: contract_no_matching_obligations_found
                                    // plus the
                                    // contract_try_updating_or_clearing_the_selected_filter text.
                                    // Positions 1 and 2 use the same pair for the same case.
                                    viewModel.errorScreen.value =
                                        ErrorScreenDataHolder(
                                            true, null,
                                            ErrorDetails(
                                                null,
                                                null,
                                                AppResources.getString(R.string.contract_no_matching_obligations_found),
                                                2131231146,
                                                AppResources.getString(R.string.contract_try_updating_or_clearing_the_selected_filter)
                                            )
                                        )
                                }
                                // In all three positions hasNoItems is set false on every empty
                                // outcome and true whenever items are shown.
                                viewModel.hasNoItems.value = false
                            } else {
                                // Replaces an error holder left from an earlier run with one whose
                                // flag is false before the list is shown.
                                viewModel.errorScreen.value =
                                    ErrorScreenDataHolder(false)
                                viewModel.hasNoItems.value = true
                                // Copied to a local so the null check smart-casts; obligationData
                                // is a var property, so it cannot be smart-cast directly.
                                val data = viewModel.obligationData
                                if (data != null) {
                                    // The user id passed is the id of the first entry in
                                    // contractUsers' value, or null when contractUsers or its
                                    // value is null; positions 1 and 2 pass it the same way.
                                    viewModel.adapter.updateObligations(
                                        data.obligation,
                                        viewModel.currentUser,
                                        viewModel.contractId,
                                        viewModel.contractUsers?.value?.get(0)?.id,
                                        viewModel.selectedFilter
                                    )
                                }
                            }
                        } else {
                            viewModel.loadObligations(viewModel.contractId, null)
                        }
                    }

                    // Obligations that have a task
                    1 -> {
                        // The shared obligations list is emptied before refilling, so entries from
                        // an earlier run or another position never mix into this result.
                        viewModel.obligations.clear()

                        // Same empty test as position 0. A null list skips to the else branch,
                        // where filtering leaves obligations empty and the second empty check
                        // below reports it.
                        if (viewModel.obligationData != null &&
                            viewModel.obligationData?.obligation != null &&
                            viewModel.obligationData?.obligation?.size == 0
                        ) {
                            if (
                                viewModel.filterData.category == null &&
                                viewModel.filterData.priority == null &&
                                viewModel.filterData.taskType == null &&
                                viewModel.filterData.assignedTo == null &&
                                viewModel.filterData.specificDate == null &&
                                viewModel.filterData.startDate == null &&
                                viewModel.filterData.endDate == null &&
                                viewModel.filterData.dateOption == null &&
                                viewModel.filterData.displayDate == null
                            ) {
                                // With no filter set, position 1 uses the
                                // contract_noobligation_in_selected_timezone message; with a
                                // filter set, it uses the same no-match pair as position 0.
                                viewModel.errorScreen.value =
                                    ErrorScreenDataHolder(
                                        true, null,
                                        ErrorDetails(
                                            null,
                                            null,
                                            AppResources.getString(R.string.contract_noobligation_in_selected_timezone),
                                            null,
                                            ""
                                        )
                                    )
                            } else {
                                viewModel.errorScreen.value =
                                    ErrorScreenDataHolder(
                                        true, null,
                                        ErrorDetails(
                                            null,
                                            null,
                                            AppResources.getString(R.string.contract_no_matching_obligations_found),
                                            2131231146,
                                            AppResources.getString(R.string.contract_try_updating_or_clearing_the_selected_filter)
                                        )
                                    )
                            }
                            viewModel.hasNoItems.value = false
                        } else {
                            // Set before filtering and overwritten again if filtering leaves
                            // nothing.
                            viewModel.errorScreen.value =
                                ErrorScreenDataHolder(false)
                            viewModel.hasNoItems.value = true
                            val list = viewModel.obligationData?.obligation
                            if (list != null) {
                                // Keeps obligations whose hasTask is true, in their original
                                // order; for example, flags true, false, true leave two entries,
                                // the first and the third.
                                for (i in list.indices) {
                                    if (list[i].hasTask) {
                                        viewModel.obligations.add(list[i])
                                    }
                                }
                            }

                            // A non-empty response can still end empty here when no obligation has
                            // a task, so the two messages are chosen again by the same filterData
                            // check.
                            if (viewModel.obligations.size == 0) {
                                if (
                                    viewModel.filterData.category == null &&
                                    viewModel.filterData.priority == null &&
                                    viewModel.filterData.taskType == null &&
                                    viewModel.filterData.assignedTo == null &&
                                    viewModel.filterData.specificDate == null &&
                                    viewModel.filterData.startDate == null &&
                                    viewModel.filterData.endDate == null &&
                                    viewModel.filterData.dateOption == null &&
                                    viewModel.filterData.displayDate == null
                                ) {
                                    viewModel.errorScreen.value =
                                        ErrorScreenDataHolder(
                                            true, null,
                                            ErrorDetails(
                                                null,
                                                null,
                                                AppResources.getString(R.string.contract_noobligation_in_selected_timezone),
                                                null,
                                                ""
                                            )
                                        )
                                } else {
                                    viewModel.errorScreen.value =
                                        ErrorScreenDataHolder(
                                            true, null,
                                            ErrorDetails(
                                                null,
                                                null,
                                                AppResources.getString(R.string.contract_no_matching_obligations_found),
                                                2131231146,
                                                AppResources.getString(R.string.contract_try_updating_or_clearing_the_selected_filter)
                                            )
                                        )
                                }
                                viewModel.hasNoItems.value = false
                            } else {
                                viewModel.errorScreen.value =
                                    ErrorScreenDataHolder(false)
                                viewModel.hasNoItems.value = true
                                // Unlike positions 0 and 2, this call passes the job's contractId
                                // parameter rather than viewModel.contractId.
                                viewModel.adapter.updateObligations(
                                    viewModel.obligations,
                                    viewModel.currentUser,
                                    contractId,
                                    viewModel.contractUsers?.value?.get(0)?.id,
                                    viewModel.selectedFilter
                                )
                            }
                        }
                    }

                    // Obligations without a task
                    2 -> {
                        viewModel.isFilterLoading.value = false
                        // assignedList is local, so each run starts with a fresh empty list and
                        // the shared obligations list is left untouched.
                        val assignedList = arrayListOf<Obligation>()
                        assignedList.clear()

                        // An empty response leaves assignedList empty. Without filters the message
                        // is contract_no_unassigned_obligation_found; with filters it is the
                        // no-match pair.
                        if (viewModel.obligationData != null &&
                            viewModel.obligationData?.obligation != null &&
                            viewModel.obligationData?.obligation?.size == 0
                        ) {
                            if (
                                viewModel.filterData.category == null &&
                                viewModel.filterData.priority == null &&
                                viewModel.filterData.taskType == null &&
                                viewModel.filterData.assignedTo == null &&
                                viewModel.filterData.specificDate == null &&
                                viewModel.filterData.startDate == null &&
                                viewModel.filterData.endDate == null &&
                                viewModel.filterData.dateOption == null &&
                                viewModel.filterData.displayDate == null
                            ) {
                                viewModel.errorScreen.value =
                                    ErrorScreenDataHolder(
                                        true, null,
                                        ErrorDetails(
                                            null,
                                            null,
                                            AppResources.getString(R.string.contract_no_unassigned_obligation_found),
                                            null,
                                            ""
                                        )
                                    )
                            } else {
                                viewModel.errorScreen.value =
                                    ErrorScreenDataHolder(
                                        true, null,
                                        ErrorDetails(
                                            null,
                                            null,
                                            AppResources.getString(R.string.contract_no_matching_obligations_found),
                                            2131231146,
                                            AppResources.getString(R.string.contract_try_updating_or_clearing_the_selected_filter)
                                        )
                                    )
                            }
                            viewModel.hasNoItems.value = false
                        } else {
                            viewModel.errorScreen.value =
                                ErrorScreenDataHolder(false)
                            viewModel.hasNoItems.value = true
                            // A null obligation list counts as zero items, so nothing is
                            // collected.
                            val size =
                                viewModel.obligationData?.obligation?.size ?: 0

                            // Collects obligations whose hasTask is false, one at a time; for
                            // example, flags true, false, false add the second and the third.
                            for (i in 0 until size) {
                                if (!viewModel.obligationData?.obligation!![i].hasTask) {
                                    assignedList.addAll(
                                        listOf(viewModel.obligationData?.obligation!![i])
                                    )
                                }
                            }

                            // When every obligation has a task, nothing is shown. The unassigned
                            // message then replaces the flag-false holder set above, and
                            // hasNoItems returns to false. This check ignores filterData, so the
                            // message is the same with or without filters.
                            if (assignedList.size == 0) {
                                viewModel.errorScreen.value =
                                    ErrorScreenDataHolder(
                                        true, null,
                                        ErrorDetails(
                                            null,
                                            null,
                                            AppResources.getString(R.string.contract_no_unassigned_obligation_found),
                                            null,
                                            ""
                                        )
                                    )
                                viewModel.hasNoItems.value = false
                            }
                        }

                        // Runs for every outcome of position 2, so the adapter receives an empty
                        // list whenever an empty-state message is shown.
                        viewModel.adapter.updateObligations(
                            assignedList,
                            viewModel.currentUser,
                            viewModel.contractId,
                            viewModel.contractUsers?.value?.get(0)?.id,
                            viewModel.selectedFilter
                        )
                    }
                }

                // Lowered after the position switch, which also covers the case where no position
                // matched.
                viewModel.isLoading.value = false
            }

            is ApiResponse.Error -> {
                // A failed or unreachable request only ends loading. obligationData, errorScreen,
                // hasNoItems and the adapter keep their previous state.
                viewModel.isLoading.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.isLoading.value = false
            }
        }
    }
}
