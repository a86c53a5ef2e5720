/*
 * Hosts a month calendar screen whose events come from CalendarDetailViewModel. On view creation
 * it sets up the binding, the day listener and pull-to-refresh. It then loads the current month's
 * range and observes the view model for four things: access denial, loaded events, error messages
 * and loading state. Tapping a day that has events opens a detail screen when the network is
 * available.
 */
package app.chart.setup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.calendar.DateHelper
import analytics.AnalyticsConfig
import app.analytics2.EngagementTracker
import com.zoho.contracts.CalendarEvents
import com.zoho.contracts.activity.AccessDeniedErrorActivity
import tracking.TrackingLevel
import app.dashboard.CalendarDetailViewModel
import app.resources.AppResources
import app.ui.binding.CalendarScreenBinding
import com.zoho.contracts.R
import com.zoho.contracts.activity.CalendarDetailActivity
import com.zoho.contracts.compactcalendarview.CompactCalendarView
import java.util.Date

class CalendarFragment : HiltInjectableFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid between those calls;
     * later code reads it null-safely.
     */
    private var _binding: CalendarScreenBinding? = null
    /**
     * Assigned in onViewCreated; dateListener and the refresh handler rely on it being set by
     * then.
     */
    lateinit var calendarView: CompactCalendarView

    private val viewModel: CalendarDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.calendar_screen, container, false)
        _binding = CalendarScreenBinding.bind(view)
        _binding!!.setViewModel(viewModel)
        _binding!!.lifecycleOwner = viewLifecycleOwner
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        calendarView = view.findViewById<CompactCalendarView>(R.id.compactcalendar_view)!!
        // Only required to be present in the layout
        val eventEmptyStateLayout: Group = view.findViewById<Group>(R.id.events_empty_state)!!
        val eventListData: View = view.findViewById<View>(R.id.event_list_data)!!

        calendarView.setListener(dateListener)

        _binding?.refreshLayout?.setOnRefreshListener {
            // The spinner is turned off immediately; progress is left to the isLoaded observer.
            _binding?.refreshLayout?.isRefreshing = false

            // Reloads the whole month around the calendar's current date, or around today when the
            // calendar has none.
            val currentDate = calendarView.getCurrentDate ?: Date()
            val startDate = DateHelper.formatMonthStart(currentDate)
            val endDate = DateHelper.formatMonthEnd(currentDate)

            viewModel.loadEvents(startDate, endDate)
        }

        // Any exception while wiring the view model is caught and dropped, so the screen stays up
        // without later observers.
        try {
            viewModel?.apply {
                updateMonthTitles(calendarView)

                // A true value sends the user to the access-denied screen and finishes the host
                // activity so it cannot be returned to.
                refreshNeeded.observe(viewLifecycleOwner) { denied: Boolean ->
                    if (denied) {
                        val intent = Intent(requireContext(), AccessDeniedErrorActivity::class.java)
                        startActivity(intent)
                        activity?.finish()
                    }
                }

                val currentDate = calendarView.getCurrentDate
                // The first load happens only when the calendar already reports a current date.
                if (currentDate != null) {
                    loadEvents(
                        startDate = DateHelper.formatMonthStart(currentDate),
                        endDate = DateHelper.formatMonthEnd(currentDate)
                    )
                }

                calendarEvents?.observe(viewLifecycleOwner) { calendarEvents: CalendarEvents ->
                    // The event is only logged when usage tracking is enabled
                    try {
                        // Logs only for the four usage-tracking levels; a failure while logging is
                        // swallowed so populateEvents still runs.
                        if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                            || AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                            || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                            || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                        ) {
                            EngagementTracker.trackEvent(
                                "CALENDAR_EVENTS_LOADED",
                                "CALENDAR_GROUP"
                            )
                        }
                    } catch (e: Exception) {
                    }
                    populateEvents(calendarView)
                }
                // Null messages are ignored, so clearing the error shows nothing.
                errorMessage.observe(viewLifecycleOwner) { message: String? ->
                    if (message != null) {
                        // Uses the application context.
                        Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
                    }
                }
                // LoadingObserver receives both the view model and the fragment to react to
                // loading-state changes.
                isLoaded.observe(
                    viewLifecycleOwner,
                    Observer(LoadingObserver(this, this@CalendarFragment))
                )
            }
        } catch (e: Exception) {

        }

    }

    private val dateListener = object : CompactCalendarView.DayClickListener {
        override fun onDateSelected(date: Date?) {
            date?.let {
                // Selecting a date only moves the calendar; no events are loaded here.
                calendarView.setCurrentDate(it)
            }
        }

        override fun onDateClicked(date: Date?) {
            date?.let {
                val localCompactCalendarView = calendarView

                // Looks up the tapped day's events in the calendar's own event store, treating a
                // missing entry as empty.
                val events = localCompactCalendarView.compactCalendarController.eventsContainer.getEventAt(it.time)?.events ?: ArrayList()
                val hasData = events.isNotEmpty()

                // Days without events do nothing on tap.
                if (hasData) {
                    if (AppResources.isNetworkAvailable()) {
                        val intent = Intent(activity, CalendarDetailActivity::class.java)
                        // The detail screen receives the date as Date.toString() text under
                        // "currentDate".
                        intent.putExtra("currentDate", date.toString())
                        startActivity(intent)
                    } else {
                        // The offline toast is posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                activity,
                                AppResources.getString(R.string.no_network),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
