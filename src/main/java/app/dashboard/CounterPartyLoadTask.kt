/*
 * Fetches the dashboard's counterparty data and publishes it into DashboardViewModel's LiveData
 * fields, switching the screen between an empty state and the list. load() picks one of two
 * repository calls depending on whether the view model's counterPartyFilter is a ContractStatuses
 * member, then branches on the ApiResponse type. Every branch ends by setting loadingStatus to
 * "Loaded".
 */
package app.dashboard

import com.zoho.common.errorhandler.ApiResponse
import contract.status.ContractStatuses
import app.resources.AppResources
import app.resources.SharedPrefsUtils
import json.JsonParser

class CounterPartyLoadTask(private val viewModel: DashboardViewModel, private val bearerToken: String) {

    /**
     * Assigns LiveData values with setValue, which must happen on the main thread, so load() has
     * to run from a main-dispatched scope such as viewModelScope.
     */
    suspend fun load() {
        // When the filter value is not a ContractStatuses member, the request goes to
        // deleteStatsForApp; otherwise it goes to deleteUserInfo. Both get the same token and
        // share the result handling below, so they must return the same response type.
        val response = if(!ContractStatuses.isMember(viewModel.counterPartyFilter.value)){
            viewModel.userRepository.deleteStatsForApp(bearerToken)
        }else {

            viewModel.userRepository.deleteUserInfo(bearerToken)
        }
       when (response) {
            is ApiResponse.Success -> {
                // With null data, only the message changes; the list, the empty-state flags and
                // the cached preference keep their previous values.
                if (response.data == null) {
                    viewModel.message.value = AppResources.getString(R.string.msz_something_wrong)
                    viewModel.loadingStatus.value = "Loaded"
                    return
                }
                val data = response.data
                    // In the empty case, counterPartyList and counterParties are not touched, so
                    // observers of those fields still hold the last non-empty result.
                    if (data.counterPartyList.isEmpty()) {
                        viewModel.showEmptyCounterParties.value = true
                        viewModel.showCounterPartyList.value = false
                        if(viewModel.emptyIconRes!=null){
                            viewModel.emptyIconRes?.value=R.drawable.ic_no_unpaid_invoice
                        }
                        if(viewModel.emptyTitle!=null){
                            viewModel.emptyTitle?.value=AppResources.getString(R.string.no_counterparty_list)
                        }
                        if(viewModel.emptySubtitle!=null){
                            viewModel.emptySubtitle?.value=AppResources.getString(R.string.counterparties_will_list_here)
                        }
                    } else {
                        // Both parse calls run before data is published, so observers receive the
                        // data after the parsing has acted on it.
                        data.parseCountrySpinnerList()
                        data.parseModifiedByList()
                        viewModel.showEmptyCounterParties.value = false
                        viewModel.showCounterPartyList.value = true
                        viewModel.counterPartyList.value = data
                        viewModel.activityNames.value = data.countryList
                        viewModel.counterParties.value = data.counterPartyList
                    }
                    // Runs for both empty and non-empty lists, so an empty result overwrites any
                    // previously cached list.
                    SharedPrefsUtils.putPref(viewModel.appDataStore.counterpartyPrefs, "CounterPartyListKey", JsonParser.toJson(data).toString())
                    viewModel.loadingStatus.value = "Loaded"

            }
            is ApiResponse.Error -> {
                viewModel.loadingStatus.value = "Loaded"
            }
            is ApiResponse.NetworkError -> {
                viewModel.loadingStatus.value = "Loaded"
            }
        }
    }

}
