/*
 * Loads the counterparty types and, when the list is present, publishes the response, its
 * spinnerList, its demoList and a shared period list to the view model. parseSpinnerList is called
 * on the response before those lists are read.
 */
package app.counterparty

import androidx.lifecycle.MutableLiveData
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ActivitiesFilterModel
import com.zoho.common.model.counterpartytypes.CounterPartyTypeResponse

class LoadCounterpartyTypes(private val viewModel: CounterPartyViewModel) {
    suspend operator fun invoke() {
        // Errors of either kind change nothing, not even loadingStatus.
        when (val result = viewModel.repository.getCounterpartyTypes()) {
            is ApiResponse.Error, is ApiResponse.NetworkError -> Unit
            is ApiResponse.Success -> {
                try {
                    val typesResponse = result.data as CounterPartyTypeResponse
                    if (typesResponse.counterpartytypes == null) {
                        // With a null type list, a toast with a resource string is shown and
                        // nothing else is published.
                        viewModel.errorToast.setValue(AppResources.getString(2131952921))
                    } else {
                        typesResponse.parseSpinnerList()
                        (viewModel.counterPartyTypes as MutableLiveData<CounterPartyTypeResponse>).setValue(typesResponse)
                        viewModel.activityNames.setValue(typesResponse.spinnerList)
                        viewModel.selectedFilters.setValue(typesResponse.demoList)
                        // periods comes from a static list on ActivitiesFilterModel, not from the
                        // response.
                        viewModel.periods.setValue(ActivitiesFilterModel.dueOnSpinnerApprovalList)
                    }
                } catch (e: Exception) {
                    // Any exception, such as a failed cast of result.data, stops the remaining
                    // updates. loadingStatus is then set here and again below, so it ends as
                    // "Loaded".
                    viewModel.loadingStatus.setValue("Loaded")
                }
                viewModel.loadingStatus.setValue("Loaded")
            }
        }
    }
}
