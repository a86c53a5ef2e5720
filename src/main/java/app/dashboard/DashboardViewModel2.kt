package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.common.model.CreatedPeriodModel
import com.zoho.common.model.featureDetails.FeatureDetailResponse

/**
 * Dashboard state; statusMessage holds the role string that decides which requests loadAll runs.
 */
class DashboardViewModel2 : ViewModel() {

    val statusMessage = MutableLiveData<String>()
    val loadingStatus = MutableLiveData<String>()
    val errorScreen = MutableLiveData<Any?>()
    val errorScreen2 = MutableLiveData<Any?>()
    private var pendingRequestCount = 0
    /**
     * Counts requests whose step returned true, meaning a network error; while it is zero, each
     * finished request publishes "Loaded".
     */
    private var retryCount = 0
    private val appData = AppData()
    val featureDetails = MutableLiveData<FeatureDetailResponse>()

    private suspend fun loadAll(): Unit {
        // The expected number of calls is taken from the role as it is before the default role is applied
        val expectedRequests = when (statusMessage.value) {
            "member" -> 2
            "contract-owner" -> 6
            else -> 8
        }

        // Only an unset role falls back to appData.e(); an existing role is kept.
        if (statusMessage.value == null) {
            statusMessage.value = appData.e()
        }

        when (statusMessage.value) {
            "member" -> {
                loadingStatus.value = "Loading"
                runAndCount(expectedRequests) { fetchFilteredContractsAltStep() }
                runAndCount(expectedRequests) { fetchAllContractsAltStep() }
            }
            "contract-owner" -> {
                loadingStatus.value = "Loading"
                runAndCount(expectedRequests) { fetchContractsByStatusStep() }
                runAndCount(expectedRequests) { fetchPendingContractsStep() }
                runAndCount(expectedRequests) { fetchFilteredContractsSecondStep() }
                runAndCount(expectedRequests) { fetchAllContractsSecondStep() }
                runAndCount(expectedRequests) { fetchRenewalContractsStep() }
                runAndCount(expectedRequests) { fetchActivityByStatusesStep() }
            }
            "account-owner", "admin" -> {
                loadingStatus.value = "Loading"
                runAndCount(expectedRequests) {
                    loadContractsStatus("all-users", CreatedPeriodModel.contractStatusPeriod[0].apiValue)
                }
                runAndCount(expectedRequests) {
                    loadContractsStatusFiltered("all-users", CreatedPeriodModel.pendingContractsPeriod[0].apiValue)
                }
                runAndCount(expectedRequests) {
                    loadUpcomingRenewals("all-users", CreatedPeriodModel.renewalContractsPeriod[0].apiValue)
                }
                runAndCount(expectedRequests) { fetchFilteredContractsStep() }
                runAndCount(expectedRequests) { fetchAllContractsStep() }

                run {
                    // Without feature details the three report requests are skipped, so admin and
                    // account-owner run 5 of the 8 expected calls.
                    featureDetails.value ?: return@run
                    val reportsEnabled =
                        featureDetails.value?.featuresDetails?.featuresValues?.reports?.enableValue != 0
                    if (!reportsEnabled) {
                        return@run
                    }
                    runAndCount(expectedRequests) { fetchTotalValueStep() }
                    runAndCount(expectedRequests) { fetchAmountAndValueStep() }
                    runAndCount(expectedRequests) { fetchActivityStep() }
                }
            }
        }
        // Copies errorScreen2 into errorScreen only when no request has reported a network error.
        if (retryCount == 0) {
            errorScreen.value = errorScreen2.value
            loadingStatus.value = "Loaded"
        }
    }

    // Runs one request, counts it and marks loading as done when all expected requests have finished
    private suspend fun runAndCount(totalNumberOfCalls: Int, fn: suspend () -> Boolean) {
        val isNetworkError = fn()
        // Counted whether or not the call failed.
        pendingRequestCount++
        if (isNetworkError) retryCount++
        if (retryCount == 0) {
            errorScreen.value = errorScreen2.value
            loadingStatus.value = "Loaded"
        }

        // Exact match, so "Loaded" is set only on the call that brings the count to the expected
        // total.
        if (totalNumberOfCalls == pendingRequestCount) {
            loadingStatus.value = "Loaded"
        }
    }
}
