/*
 * Backs a calendar screen built on CompactCalendarView. It holds LiveData for the headings,
 * events, contracts and load state, plus the adapter for the events list. Paging moves the view
 * one page, then rewrites both headings and requests that month's events. Loads run in
 * viewModelScope through LoadEventsLambda and LoadContractsLambda, which write their results back
 * into this model. populateEvents then copies calendarEvents into the adapter and into the view's
 * per-month event container.
 */
package app.dashboard

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calendar.DateHelper
import app.calendar.DayEvents
import app.contracts.CalendarEventAdapter
import app.resources.AppResources
import com.zoho.contract.model.contractdetail.Contract
import com.zoho.contracts.CalendarEvents
import com.zoho.contracts.compactcalendarview.CompactCalendarView
import events.ColoredEvent
import kotlinx.coroutines.launch
import service.api.SettingsApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import errorhandling.ErrorViewModel

open class CalendarDetailViewModel(
    val calendarDetailApiRepoImpl: SettingsApi,
) : ErrorViewModel() {

    /**
     * Set by LoadEventsLambda on a network error once events already exist, in place of the error
     * screen.
     */
    val errorMessage = MutableLiveData<String>()
    @JvmField
    val monthTitle = MutableLiveData<String>()
    @JvmField
    val eventsTitle = MutableLiveData<String>()
    @JvmField
    val calendarEvents = MutableLiveData<CalendarEvents>()
    /**
     * ContractLoadCallback forwards (apiName, type) to loadContracts(type, apiName), swapping the
     * argument order.
     */
    @JvmField
    val eventAdapter =
        CalendarEventAdapter(
            this,
            ContractLoadCallback(this),
        )
    val contracts =
        MutableLiveData<List<Contract>>(
            emptyList(),
        )
    /**
     * True only after a successful contracts load; failed loads set it to false.
     */
    val isLoaded = MutableLiveData<Boolean>(false)
    /**
     * LoadContractsLambda sets this only for contract types 4, 6, 7 and 8, and nothing here resets
     * it.
     */
    var contractsReady = false

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Marks loading at once; every branch of LoadContractsLambda then sets loadingStatus to
     * "Loaded".
     */
    fun loadContracts(
        contractType: Int,
        contractApiName: String,
    ) {
        loadingStatus.value = "Loading"
        viewModelScope.launch {
            LoadContractsLambda(this@CalendarDetailViewModel, contractApiName, contractType)()
        }
    }

    open fun loadEvents(
        startDate: String,
        endDate: String,
    ) {
        // When offline, nothing is launched and loadingStatus is left unchanged.
        if (!app.resources.AppResources.isNetworkAvailable()) {
            Handler(Looper.getMainLooper()).post(ShowErrorRunnable(this))
            return
        }

        loadingStatus.value = "Loading"
        viewModelScope.launch { LoadEventsLambda(this@CalendarDetailViewModel, startDate, endDate)() }
    }

    /**
     * Pages first, forward or backward when reversed, because updateMonthTitles and
     * loadEventsForCurrentMonth read getCurrentDate and must see the new month;
     * switchCalendarModeBack mirrors this.
     */
    open fun switchCalendarMode(compactCalendarView: CompactCalendarView?) {
        if (compactCalendarView != null) {
            if (compactCalendarView.compactCalendarController.isReversed) {
                compactCalendarView.compactCalendarController.showPreviousPage()
            } else {
                compactCalendarView.compactCalendarController.showNextPage()
            }
            compactCalendarView.invalidate()
            updateMonthTitles(compactCalendarView)
            loadEventsForCurrentMonth(compactCalendarView)
        }
    }

    open fun switchCalendarModeBack(compactCalendarView: CompactCalendarView?) {
        if (compactCalendarView != null) {
            if (compactCalendarView.compactCalendarController.isReversed) {
                compactCalendarView.compactCalendarController.showNextPage()
            } else {
                compactCalendarView.compactCalendarController.showPreviousPage()
            }
            compactCalendarView.invalidate()
            updateMonthTitles(compactCalendarView)
            loadEventsForCurrentMonth(compactCalendarView)
        }
    }

    open fun loadEventsForCurrentMonth(calendarView: CompactCalendarView) {
        // A null current date or any exception means no request is made and no error is shown.
        try {
            val currentDate = calendarView.getCurrentDate
            if (currentDate != null) {
                val startDate = DateHelper.formatMonthStart(currentDate)
                val endDate = DateHelper.formatMonthEnd(currentDate)
                loadEvents(startDate, endDate)
            }
        } catch (e: Exception) {
        }
    }

    fun populateEvents(calendarView: CompactCalendarView?) {
        // If the list is null, the adapter keeps its old items but is still notified.
        calendarEvents.value?.calendarEvents?.let { eventAdapter.items = it }
        eventAdapter.notifyDataSetChanged()
        if (calendarView != null) {
            // Dates must match "MMM dd, yyyy" in US English, or parse throws out of this method
            // and the later events are skipped.
            calendarEvents.value?.calendarEvents?.let { calendar ->
                for (i in calendar.indices) {
                    val strip_color = calendar[i].stripColor
                    val date = calendar[i].date
                    val timeInMillis =
                        SimpleDateFormat(
                            "MMM dd, yyyy",
                            Locale.US,
                        ).parse(date).time
                    val ev1 = ColoredEvent()
                    ev1.color = strip_color

                    ev1.timeInMillis = timeInMillis

                    // The controller's Calendar is reused to build a key from the year and the
                    // zero-based month: January gives "<year>_0" and December gives "<year>_11".
                    val eventsByMonthAndYear = calendarView.compactCalendarController.eventsContainer.eventsCalendar
                    eventsByMonthAndYear.setTimeInMillis(timeInMillis)
                    val monthKey =
                        eventsByMonthAndYear.get(Calendar.YEAR).toString() + "_" + eventsByMonthAndYear.get(Calendar.MONTH)
                    // A month with no entry yet starts a new list, which is stored back after the
                    // event is added.
                    val eventsForMonth: MutableList<DayEvents> =
                        calendarView.compactCalendarController.eventsContainer.eventsByMonth[monthKey] as MutableList<DayEvents>? ?: ArrayList<DayEvents>()

                    // An existing DayEvents at that time gains the event; otherwise a new
                    // single-event DayEvents is appended to the month.
                    val dayEvents: DayEvents? = calendarView.compactCalendarController.eventsContainer.getEventAt(timeInMillis)
                    if (dayEvents == null) {
                        val events = ArrayList<ColoredEvent>()
                        events.add(ev1)
                        eventsForMonth.add(DayEvents(events, timeInMillis))
                    } else {
                        dayEvents.events.add(ev1)
                    }

                    calendarView.compactCalendarController.eventsContainer.eventsByMonth[monthKey] = eventsForMonth
                    calendarView.invalidate()
                }
            }
        }
    }

    open fun updateMonthTitles(bindingThis: CompactCalendarView?) {
        if (bindingThis != null) {
            val currentDate = bindingThis.getCurrentDate
            if (currentDate != null) {
                // The current_month prefix is added only when the shown date's year and month
                // equal today's.
                val calendar = Calendar.getInstance()
                val calendar1 = Calendar.getInstance()
                calendar.setTime(currentDate as Date)
                calendar1.setTime(Date())
                var currentTitle = ""
                if (calendar.get(
                        Calendar.YEAR,
                    ) == calendar1.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH)
                ) {
                    currentTitle = AppResources.getString(R.string.current_month) + ", "
                }
                // Date.toString always uses the pattern parsed here, so this round-trip gives a
                // Date in the same month to reformat.
                val dateString = currentDate.toString()
                val date = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(dateString)
                val monthYear = SimpleDateFormat("MMM yyyy", Locale.US).format(date)
                monthTitle.value = currentTitle + monthYear.toString()

                val dateString2 = currentDate.toString()
                val date2 = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(dateString2)
                // Unlike the month heading, this one uses "MMM, yyyy" with a comma, after "Events
                // in ".
                val monthOnly = SimpleDateFormat("MMM, yyyy", Locale.US).format(date2)
                eventsTitle.value = "Events in " + monthOnly.toString()
            }
        }
    }
}
