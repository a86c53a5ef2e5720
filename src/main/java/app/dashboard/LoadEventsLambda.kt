/*
 * Requests events for a start and end date string through the repository's deleteSettings call and
 * turns the response into view model state. On success the events are parsed and stored in
 * calendarEvents for populateEvents. An API error opens the error screen with the server's
 * details. A network failure opens a retry screen only when no events are loaded yet.
 */
package app.dashboard

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

internal class LoadEventsLambda(
    private val viewModel: CalendarDetailViewModel,
    private val startDate: String,
    private val endDate: String,
) {

    suspend operator fun invoke() {
        when (val response = viewModel.calendarDetailApiRepoImpl.deleteSettings(startDate, endDate)) {
            is ApiResponse.Error -> {
                // Each field is null when the error carries no errorDetails.
                val errorDetail =
                    ErrorDetails(
                        errorMessage = response.error.errorDetails?.errorMessage,
                        errorHint = response.error.errorDetails?.errorHint,
                        errorImage = response.error.errorDetails?.errorImage,
                    )
                viewModel.errorScreen.value = ErrorScreenDataHolder(showScreen = true, errorDetails = errorDetail)
                viewModel.loadingStatus.value = "Loaded"
            }

            is ApiResponse.NetworkError -> {
                // When calendarEvents is null, nothing has loaded yet, so the full error screen
                // with a retry button is used; otherwise the existing events stay and only
                // errorMessage is set.
                if (viewModel.calendarEvents.value == null) {
                    val errorDetail =
                        ErrorDetails(
                            errorMessage = AppResources.getString(R.string.lost_connection),
                            errorHint = AppResources.getString(R.string.unable_connect_network),
                            errorImage =
                                R.drawable.ic_calendar_network_error,
                        )
                    viewModel.errorScreen.value = ErrorScreenDataHolder(showScreen = true, errorDetails = errorDetail, showRetryButton = true)
                } else {
                    val errorMsg = AppResources.getString(R.string.unable_connect_network)
                    viewModel.errorMessage.value = errorMsg
                }
                viewModel.loadingStatus.value = "Loaded"
            }

            is ApiResponse.Success -> {
                val events = response.data
                // parseEvents runs before setValue, so observers receive events that are already
                // parsed.
                events.parseEvents()
                viewModel.calendarEvents.setValue(events)
                viewModel.loadingStatus.value = "Loaded"
            }

            else -> {
                viewModel.loadingStatus.value = "Loaded"
            }
        }
    }
}
