/*
 * Loads the calendar events of a date range and publishes the outcome through live data. The month
 * and nullable-string entry points both end in loadEvents. loadEvents checks connectivity, sets
 * loadingStatus to "Loading", and in a coroutine calls one of two repository methods picked by
 * useDefaultFetch. Every response kind sets loadingStatus back to "Loaded". Success fills
 * calendarEvents, an API error fills errorScreen from the server's details, and a network error
 * shows a retry screen or just a message.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calendar.DateHelper
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contracts.compactcalendarview.CompactCalendarView
import kotlinx.coroutines.launch
import service.api.SettingsApi

/**
 * Calendar detail view model that loads the events of a date range
 * through one of two repository calls.
 */
open class CalendarDetailViewModel2(calendarDetailApiRepoImpl: SettingsApi) : CalendarDetailViewModel(calendarDetailApiRepoImpl) {

    /** The title of the shown date range. */
    val calendarTitle = MutableLiveData<String>()
    /**
     * True selects updateSettings and false selects resetSettings; it is read inside the
     * coroutine, so changing it before that body runs affects a pending load.
     */
    var useDefaultFetch = true


    final override fun loadEvents(startDate: String, endDate: String) {
        // When offline it returns without touching loadingStatus or any error field, so observers
        // get no signal.
        if (!AppResources.isNetworkAvailable()){
            return
        }
        loadingStatus.value = "Loading"

        viewModelScope.launch {
            val result = if (useDefaultFetch) {
                calendarDetailApiRepoImpl.updateSettings(startDate, endDate)
            } else {
                calendarDetailApiRepoImpl.resetSettings(startDate, endDate)
            }
            when (result) {
                is ApiResponse.Success -> {
                    // The data is parsed before it is posted, so observers of calendarEvents
                    // receive it already parsed.
                    result.data.parseEvents()
                    calendarEvents.value = result.data
                    loadingStatus.value = "Loaded"
                }

                is ApiResponse.Error -> {
                    // When the server sent no error details, every field of the screen's
                    // ErrorDetails becomes null.
                    val apiErrorDetails = result.error.errorDetails
                    val errorDetail = ErrorDetails(
                        errorMessage = apiErrorDetails?.errorMessage,
                        errorHint = apiErrorDetails?.errorHint,
                        errorImage = apiErrorDetails?.errorImage,
                    )
                    errorScreen.value = ErrorScreenDataHolder(
                        showScreen = true,
                        errorDetails = errorDetail
                    )
                    loadingStatus.value = "Loaded"
                }

                is ApiResponse.NetworkError -> {

                    // Full error screen only when nothing has been loaded yet
                    if (calendarEvents.value == null) { 
                        val errorDetail = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.msg_connection_lost),
                            errorHint = AppResources.getString(R.string.msg_please_try_again),
                            errorImage = R.drawable.ic_wifi
                        )

                        errorScreen.value = ErrorScreenDataHolder(
                            showScreen = true,
                            errorDetails = errorDetail,
                            showRetryButton = true
                        )
                    } else {
                        // Events are already shown, so only a short message is posted and the
                        // loaded calendar stays visible.
                        errorMessage.value = AppResources.getString(R.string.msg_please_try_again)
                    }
                    loadingStatus.value = "Loaded"
                }
            }
        }
    }

    override fun loadEventsForCurrentMonth(calendarView: CompactCalendarView) {
        try {
            val currentDate = calendarView.getCurrentDate
            // A null current date sends no request.
            if (currentDate != null) {
                loadEvents(DateHelper.formatMonthStart(currentDate), DateHelper.formatMonthEnd(currentDate))
            }
        } catch (e: Exception) {
            // Failures while loading are ignored
        }
    }

    fun loadEventsSafely(startDate: String?, endDate: String?) {
        try {
            // A null start or end throws here before loadEvents runs, and the catch swallows it,
            // so nothing is requested.
            loadEvents(startDate!!, endDate!!)
        } catch (e: Exception) {
            // Failures while loading are ignored
        }
    }
}
