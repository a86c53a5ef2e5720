/*
 * Sets loadingText to "Loading", fetches subscription details from the dashboard repository and
 * branches on the response type. Error and network-error results pass null to planSubscription and
 * set loadingText to "Loaded"; only the error branch logs a failure event. Success records a usage
 * event when tracking is enabled, starts feature loading, then passes the data to
 * planSubscription.
 */
package app.dashboard

import app.analytics2.EngagementTracker
import com.zoho.common.errorhandler.ApiResponse
import kotlinx.coroutines.CoroutineScope
import usagetracking.UsageTracker

/**
 * Loads the subscription details, records the outcome as an analytics event
 * and publishes the result to the plan subscription data.
 */
class LoadOverviewSuspendLambda(private val viewModel: CalendarEventsInteractor) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.loadingText.k("Loading")
    val subscriptionBody = viewModel.dashboardRepo.uploadUserInfo()
    val apiResponse = subscriptionBody as ApiResponse
    if (apiResponse is ApiResponse.Error) {
      val error = apiResponse.error
      // Any exception from reading the error details or logging is swallowed, so the null still
      // reaches planSubscription.
      try {
        error.errorDetailsHashMap
        EngagementTracker.logEvent("OVERVIEW_APIS", "SUBSCRIPTION_API_FAILED")
      } catch (e: Exception) {
      }
      viewModel.planSubscription.k(null)
      viewModel.loadingText.k("Loaded")
    } else if (apiResponse is ApiResponse.NetworkError) {
      viewModel.planSubscription.k(null)
      viewModel.loadingText.k("Loaded")
    } else if (apiResponse is ApiResponse.Success) {
      // The same guard on the success side keeps a tracking exception from skipping
      // loadFeatureDetails and planSubscription.
      try {
        if (EngagementTracker.isEnabled()) {
          UsageTracker.addEvent("SUBSCRIPTION_API_SUCCESS", "OVERVIEW_APIS")
        }
      } catch (e: Exception) {
      }

      viewModel.loadFeatureDetails()
      viewModel.planSubscription.k(apiResponse.data)
    }
  }
}
