/*
 * Loads a contract's activity log through AuthRepository with the filters in activityFilter, and
 * turns it into a date-grouped list for ActivityListAdapter. fetchActivities launches the request.
 * Failures go either to the full-page errorScreen or to errorMessage, depending on whether groups
 * are already shown. Success goes to handleSuccess, which rebuilds activityGroups, flattens it
 * into header and content rows and hands them to the shared adapter. loading4 is set before each
 * request and cleared on every result branch.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth5.AuthRepository
import app.contract.ui4.ActivityListAdapter
import app.image.ImageIdCallback
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.contractactivity.ContractActivity
import com.zoho.contract.model.contractactivity.ContractActivityResponse
import com.zoho.contract.model.filteractivityuser.Activityuser
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class ContractActivityViewModel(
    val apiRepo: AuthRepository,
    val imageLoader: ImageIdCallback
) : ErrorViewModel() {

    /**
     * Must be set before fetchActivities, which dereferences it with !! and throws if it is still
     * null.
     */
    var contractId: String? = null

    val loading4 = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Keyed by the relative-date label; as a LinkedHashMap it keeps groups in the order their
     * first activity appeared in the response. Its size also tells the error branches whether a
     * list is already on screen.
     */
    val activityGroups: LinkedHashMap<String, MutableList<ActivityItem>> = linkedMapOf()
    /**
     * One adapter lives for the whole view model; each successful fetch replaces its items.
     */
    val adapter: ActivityListAdapter = ActivityListAdapter().apply { items = arrayListOf() }

    val showProgress = MutableLiveData(false)
    val showRetry = MutableLiveData(false)
    val noInitials = MutableLiveData<Boolean>()
    val hasInitials = MutableLiveData<Boolean>()
    val activityUsers = MutableLiveData<List<Activityuser>>()
    /**
     * Read only when fetchActivities runs, so changes take effect on the next fetch.
     */
    var activityFilter: ActivityFilter = ActivityFilter()

    fun fetchActivities() {
        // Type values keep the list brackets: values A and B give "[A, B]", then "[A,B]" once the
        // separator is tightened; an empty list gives null, so no type filter is sent.
        val filterTypeNames = activityFilter.activityTypes?.let { typeList ->
            typeList.map { it.value }
                .toString()
                .takeIf { it != "[]" }
                ?.replace(", ", ",")
        }
        // An empty selection is detected on the bracketed form, the value itself is sent without brackets
        val filterUserNames = activityFilter.activityUserNames?.let { users ->
             users.map { it.value }
                .takeIf { it.toString() != "[]" }
                ?.joinToString()
                ?.replace(", ", ",")
        }

        loading4.value = true

        viewModelScope.launch {
            val result = apiRepo.submitRequest(
                contractId!!,
                filterTypeNames,
                filterUserNames,
                activityFilter.dateOption,
                activityFilter.specificDate,
                activityFilter.startDate,
                activityFilter.endDate
            )

            when (result) {
                is ApiResponse.Error -> {
                    // With nothing shown yet, a full error screen replaces the list; a null
                    // errorDetails sets errorScreen to null.
                    if (activityGroups.size == 0) {
                        errorScreen.value = result.error.errorDetails?.let {
                            ErrorScreenDataHolder(
                                showScreen = true,
                                errorDetails = ErrorDetails(
                                    errorMessage = it.errorMessage,
                                    errorImage = it.errorImage,
                                    errorHint = it.errorHint,
                                )
                            )
                        }
                    } else {
                        // Once groups exist, the list stays visible and only a message joining the
                        // error text and hint is posted.
                        val errorDetails = result.error.errorDetails
                        errorMessage.value = "${errorDetails?.errorMessage} ${errorDetails?.errorHint}"
                    }
                    loading4.value = false
                }

                is ApiResponse.NetworkError -> {
                    // When the device reports no connection, nothing is shown for this error and
                    // only the loading flag is cleared.
                    if (result.networkConnected) {
                        if (activityGroups.size == 0) {
                            errorScreen.value = ErrorDetails(
                                errorMessage = AppResources.getString(R.string.Networkerror),
                                errorImage = R.drawable.ic_com_error_generalerror,
                                errorHint = AppResources.getString(R.string.Networkerror_hint)
                            ).let { ErrorScreenDataHolder(showScreen = true, errorDetails = it) }
                        } else {
                            errorMessage.value = AppResources.getString(R.string.check_network_connection)
                        }
                    }
                    loading4.value = false
                }

                is ApiResponse.Success -> handleSuccess(result.data)
            }
        }
    }

    private fun handleSuccess(data: ContractActivityResponse) {
        val contractActivities = data.contractActivities
        if (contractActivities.size > 0) {
            // Hides any error screen left by an earlier failed or empty fetch.
            errorScreen.value = ErrorScreenDataHolder(
                showScreen = false
            )
              try {
                updateInitialsVisibility(contractActivities)

                // Cleared so a repeated fetch replaces the old groups instead of appending to
                // them.
                activityGroups.clear()
                for (activity in contractActivities) {
                    val date = UiUtils.formatRelativeDate(activity.performedOn)

                    if (activityGroups.containsKey(date)) {
                        activityGroups[date]?.add(
                            ActivityItem(
                                activity.initial,
                                activity.message,
                                activity.zuid,
                                UiUtils.formatTimeAgo(activity.performedOn)
                            )
                        )
                    } else {
                        activityGroups[date] = mutableListOf(
                            ActivityItem(
                                activity.initial,
                                activity.message,
                                activity.zuid,
                                UiUtils.formatTimeAgo(activity.performedOn)
                            )
                        )
                    }
                }

                activityGroups.keys.sortedDescending()

                // Each group becomes a header row followed by its content rows: activities dated
                // today, today, yesterday yield header(today), item, item, header(yesterday),
                // item.
                val flatList: MutableList<ActivityListItem> = mutableListOf()
                for (date in activityGroups.keys) {
                    flatList.add(ActivityListItem.ActivityHeaderView(date))
                    for (item in activityGroups[date]!!) {
                        flatList.add(ActivityListItem.ActivityContentView(item))
                    }
                }

                adapter.setItems(ArrayList(flatList), imageLoader)

            } catch (e: Exception) {
                // Failures while building the list are ignored
            }
        } else {
            if (contractActivities.size == 0) {
                errorScreen.value = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.Nocontractactivity),
                    errorImage = R.drawable.illustration_no_activities,
                    errorHint = ""
                ).let { ErrorScreenDataHolder(showScreen = true, errorDetails = it) }
            }
        }
        // Reached after both branches, including when building the list threw.
        loading4.value = false

    }

    /**
     * Each activity overwrites both flags, so they end up reflecting only the last activity in the
     * list; an empty list leaves them unchanged.
     */
    fun updateInitialsVisibility(resp: List<ContractActivity>) {
        for (data in resp) {
            if (data.initial != null) {
                noInitials.value = false
                hasInitials.value = true
            } else {
                noInitials.value = true
                hasInitials.value = false
            }
        }
    }


}
