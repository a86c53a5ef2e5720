/*
 * Fetches contract values for contractKey through the dashboard repository and, only on success,
 * builds two derived models: an upcoming list from the new data alone, and sell/buy values that
 * combine the earlier successResponse data with the new data. Error and network-error results
 * leave every view-model field untouched.
 */
package app.dashboard

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ContractValueList
import com.zoho.common.model.TotalContractValueList
import com.zoho.common.model.TotalContractValueList2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the contract values for the given key and publishes the upcoming list
 * and the combined sell/buy totals.
 */
class ContractValuesSuspendLambda(
  private val viewModel: CalendarEventsInteractor,
  private val contractKey: String,
  private val successResponse: ApiResponse.Success
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val subscriptionBody = viewModel.dashboardRepo.uploadSessionStats(contractKey)
    val response2 = subscriptionBody as ApiResponse
    if (response2 is ApiResponse.Error) {
    } else if (response2 is ApiResponse.NetworkError) {
    } else if (response2 is ApiResponse.Success) {
      val totalContractValueList = TotalContractValueList2(response2.data as ContractValueList)
      totalContractValueList.setUpcomingList()
      viewModel.totalContractValue2.k(totalContractValueList)
      // The earlier success data goes first and the newly fetched data second; either cast throws
      // if its payload is not a ContractValueList.
      val totalContractValueList2 = TotalContractValueList(successResponse.data as ContractValueList, response2.data as ContractValueList)
      totalContractValueList2.setSellBuyValues()
      viewModel.totalContractValue.k(totalContractValueList2)
      // Reached only after both models are handed over, so loadingText stays as it was on failure.
      viewModel.loadingText.k("Loaded")
    }
  }
}
