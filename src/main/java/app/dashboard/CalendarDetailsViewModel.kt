/*
 * Loads a calendar's schedules and reminders, and separately a contract list, publishing
 * everything through LiveData that a screen observes. loadCalendarEvents reads calendarId, which
 * must be set first, and makes the two requests one after the other in viewModelScope. It
 * publishes each successful set on its own, and only when both succeed does it parse them and
 * publish the combined SchedulesAndReminders. loadContract fetches by API name and reports through
 * contracts and contractsLoaded. Both move loadingStatus from "Loading" to "Loaded".
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import app.session.UserSessionStore
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractdetail.Contract
import com.zoho.contracts.CalendarEvents
import com.zoho.contracts.SchedulesAndReminders
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch
import service.api.SettingsApi

class CalendarDetailsViewModel constructor(
    calendarDetailsRepoImpl: SettingsApi,
    appDataModule: UserSessionStore
) :
    ErrorViewModel() {
    private val calendarDetailsRepo: SettingsApi
    val appDataModule: UserSessionStore
    val schedulesAndReminders: MutableLiveData<SchedulesAndReminders?> =
        MutableLiveData<SchedulesAndReminders?>()
    /**
     * Empty until the screen sets it; loadCalendarEvents reads it once per call.
     */
    var calendarId: String = ""
    /**
     * Raised when offline or when parsing fails; nothing here sets it back to false.
     */
    val showError: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val schedulesEvents: MutableLiveData<CalendarEvents?> =
        MutableLiveData<CalendarEvents?>()
    val remindersEvents: MutableLiveData<CalendarEvents?> =
        MutableLiveData<CalendarEvents?>()
    val contracts: MutableLiveData<List<Contract>> = MutableLiveData<List<Contract>>(
        emptyList()
    )
    /**
     * Stays false until a loadContract call succeeds, and goes back to false after a failed one.
     */
    val contractsLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    init {
        calendarDetailsRepo = calendarDetailsRepoImpl
        this.appDataModule = appDataModule
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun loadCalendarEvents() {
        // When offline, the string resource is published as message and showError is raised for
        // the screen.
        if (!AppResources.isNetworkAvailable()) {
            val message = AppResources.getString(2131952967)
            AppResources.getString(2131951901)
            this.message.value = message
            showError.value = true
        }
        loadingStatus.value = "Loading"
        // Copied into a local so the coroutine uses the id as it was at the call, even if
        // calendarId changes while the requests run.
        val calendarId = this.calendarId
        viewModelScope.launch {
            val schedulesRes = calendarDetailsRepo.updateSettings(calendarId, calendarId)
            // Started only after the schedules call returns, whatever its outcome.
            val remindersRes = calendarDetailsRepo.resetSettings(calendarId, calendarId)
            var schedulesError = false
            var remindersError = false
            if (schedulesRes is ApiResponse.Error || schedulesRes is ApiResponse.NetworkError) {
                schedulesError = true
            } else if (schedulesRes is ApiResponse.Success) {
                schedulesEvents.value = schedulesRes.data
            }
            if (remindersRes is ApiResponse.Error || remindersRes is ApiResponse.NetworkError) {
                remindersError = true
                loadingStatus.value = "Loaded"
            } else if (remindersRes is ApiResponse.Success) {
                remindersEvents.value = remindersRes.data
            }
            // One failed request ends loading here; a set that did succeed stays published in its
            // own LiveData.
            if (schedulesError || remindersError) {
                loadingStatus.value = "Loaded"
                return@launch
            }

            if (schedulesRes is ApiResponse.Success && remindersRes is ApiResponse.Success) {
                try {
                    val schedules = schedulesEvents.value
                    val reminders = remindersEvents.value
                    // If either published value is null, data is null, both parse calls are
                    // skipped and schedulesAndReminders receives null.
                    val data = if (schedules != null && reminders != null) {
                        SchedulesAndReminders(schedules, reminders)
                    } else {
                        null
                    }
                    data?.schedulesList?.parseEvents()
                    data?.remindersList?.parseEvents()
                    // If parsing throws, schedulesAndReminders is not set; the status is set to
                    // "Loaded" and the error is shown.
                    schedulesAndReminders.value = data
                    loadingStatus.value = "Loaded"
                } catch (e: Exception) {
                    // Parsing failures end loading and show the error
                    loadingStatus.value = "Loaded"
                    showError.value = true
                }
            }
        }
    }

    fun loadContract(contractApiName: String) {
        loadingStatus.value = "Loading"
        viewModelScope.launch {
            val res = calendarDetailsRepo.fetchSettings(contractApiName)
            when (res) {
                is ApiResponse.Success -> {
                    val details = res.data
                    contracts.value = details.contracts
                    loadingStatus.value = "Loaded"
                    contractsLoaded.value = true
                }
                is ApiResponse.Error, is ApiResponse.NetworkError -> {
                    loadingStatus.value = "Loaded"
                    contractsLoaded.value = false
                }
            }
        }
    }

}
