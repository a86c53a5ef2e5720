/*
 * Builds the event list for one calendar view by writing group labels and event cards into a
 * LinearLayout. renderCalendarItems first works out the groups from displayMode and startDate:
 * seven days, one quarter or twelve months. It then walks the event list once with a single
 * forward cursor, placing each run of matching events under the current group's label. Groups with
 * no matching run get an empty-state view instead. getDateLabel formats each label, matchesDate
 * decides membership, and selectedYear only affects month labels.
 */
package app.chart.setup

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources.AppResources
import app.ui.binding.CalendarEventDetailBinding
import app.ui.binding.EmptyStateBinding
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contracts.BR
import com.zoho.contracts.CalendarEventItemModel
import com.zoho.contracts.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Month
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarEventsRenderer(
    private val context: Context,
    val isEmptyTextVariant: Boolean,
    var startDate: String?,
    private val eventsParent: LinearLayout,
    private val displayMode: Int,
    private val layoutInflater: LayoutInflater,
    private val scrollView: ScrollView
) {

    /**
     * Compared with the current year in getDateLabel; while it is null, no month label gets the
     * year prefix.
     */
    var selectedYear : String? = null

    /**
     * Renders calendar events into the given layout container.
     *
     * @param calendarEvent List of calendar events to display
     * @param onClickContract Callback to handle user action on a contract ID
     */
    fun renderCalendarItems(
        calendarEvent: ArrayList<CalendarEventItemModel>?,
        onClickContract: (conId: String,eventType:Int) -> Unit
    ) {
        // Each call rebuilds the container from scratch, so output from earlier calls is
        // discarded.
        eventsParent.removeAllViews()

        // Cursor into calendarEvent shared across all groups; events are expected in the same
        // order as the groups, since a group only picks up events starting at this position.
        var currentIndex = 0

        // Generate dynamic groups based on displayMode
        val staticGroups = when (displayMode) {
            // Mode 0 gives seven consecutive days starting at startDate, e.g. "Mar 30, 2024"
            // yields Mar 30, Mar 31, then Apr 01 through Apr 05.
            0 -> {
                val dates = mutableListOf<String>()
                val d = Date(startDate)
                val calendar = Calendar.getInstance().apply { time = d }

                for (i in 0 until 7) {
                    val rawMonth = SimpleDateFormat("MMM", Locale.US).format(calendar.time)
                    // A four-letter "Sept" abbreviation is cut to "Sep" so it matches the
                    // three-letter form the events use.
                    val month = if (rawMonth.equals("sept", true)) rawMonth.dropLast(1) else rawMonth
                    val day = SimpleDateFormat("dd", Locale.US).format(calendar.time)
                    val year = SimpleDateFormat("yyyy", Locale.US).format(calendar.time)

                    // Same format as the events' date strings
                    dates.add("$month $day, $year")

                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                dates
            }

            // Mode 2 picks the quarter of the first month abbreviation found in startDate; a null
            // start or one with no earlier match falls through to Oct–Dec.
            2 -> {
                val startDate = startDate.orEmpty()
                val quarter = when {
                    startDate.contains("Jan") || startDate.contains("Feb") || startDate.contains("Mar") -> listOf("Jan", "Feb", "Mar")
                    startDate.contains("Apr") || startDate.contains("May") || startDate.contains("Jun") -> listOf("Apr", "May", "Jun")
                    startDate.contains("Jul") || startDate.contains("Aug") || startDate.contains("Sep") -> listOf("Jul", "Aug", "Sep")
                    else -> listOf("Oct", "Nov", "Dec")
                }
                quarter
            }

            // Mode 3 shows every month; any other mode yields no groups, so only the scroll reset
            // runs.
            3 -> listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

            else -> emptyList()
        }

        for (group in staticGroups) {
            // Render the group label at the top of each section
            val dayLabel = getDateLabel(group)
            val textView = ShellTextView(context, null, 0)
            textView.text = dayLabel
            textView.typeface = ResourcesCompat.getFont(context, R.font.semi_bold)
            // Despite the names, the label gets 15dp of top padding and 5dp of bottom padding.
            val tenDpInPx10 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics
            ).toInt()
            val tenDpInPx5 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics
            ).toInt()
            textView.setPadding(0, tenDpInPx10, 0, tenDpInPx5)
            eventsParent.addView(textView)

            // Render events belonging to the current group
            if (!calendarEvent.isNullOrEmpty() && currentIndex < calendarEvent.size && matchesDate(group, calendarEvent[currentIndex].date)) {
                var eventIndex = currentIndex
                // Consumes every consecutive event matching this group, adding one card per event;
                // the loop stops at the first event that belongs elsewhere.
                while (eventIndex < calendarEvent.size && matchesDate(group, calendarEvent[eventIndex].date)) {
                    val eventViewBinding = DataBindingUtil.inflate<CalendarEventDetailBinding>(
                        layoutInflater,
                        R.layout.calendar_event_detail,
                        null,
                        true
                    )

                    // Clean up and render contract cards inside the event container
                    eventViewBinding.cardLayout.removeAllViews()

                    /**
                     * Create and bind one item view
                     * for each index of the event's eventName list.
                     */
                    for (contractIdIndex in 0 until calendarEvent[eventIndex].eventName.size) {
                        // One item view per eventName entry; each binds the whole event plus its
                        // position, so the layout selects the entry by index.
                        val childViewBinding = DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(context),
                            R.layout.calendar_event_item_layout,
                            eventViewBinding.cardLayout,
                            false
                        )

                        /**
                         * Set the data and contractIdIndex variables into the binding.
                         */
                        childViewBinding.setVariable(BR.item, calendarEvent[eventIndex])
                        childViewBinding.setVariable(BR.index, contractIdIndex)

                        eventViewBinding.cardLayout.addView(childViewBinding.root)


                        // The listener keeps indices rather than the model, so the click resolves
                        // the contract from the list at click time.
                        childViewBinding.root.setOnClickListener(
                            EventContractClickListener(calendarEvent, eventIndex, contractIdIndex, onClickContract)
                        )

                    }

                    eventViewBinding.root.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            context.resources.displayMetrics
                        ).toInt()
                    }

                    eventViewBinding.event = calendarEvent[eventIndex]
                    eventsParent.addView(eventViewBinding.root)
                    eventIndex++
                }
                // Moves the shared cursor past the consumed run so the next group starts at the
                // following event.
                currentIndex = eventIndex
            } else {
                // Show empty state if no events match the current group
                val emptyBinding = DataBindingUtil.inflate<EmptyStateBinding>(
                    LayoutInflater.from(context),
                    R.layout.empty_state,
                    null,
                    false
                )

                // isEmptyTextVariant picks between the "no reports" and "no schedule" messages.
                emptyBinding.textView.text = if (isEmptyTextVariant) {
                    context.getString(R.string.no_reports_available)
                } else {
                    context.getString(R.string.no_schedule)
                }

                eventsParent.addView(emptyBinding.root)
            }
        }

        // Returns to the top after the rebuild so the first group is visible.
        scrollView.smoothScrollTo(0, 0)
    }

    private fun getDateLabel(dateString: String): String {

        when (displayMode) {
            // Adds the weekday in front of the day string, e.g. "Mar 30, 2024" becomes "Saturday,
            // Mar 30, 2024".
            0 -> {
                val date = SimpleDateFormat("MMM dd, yyyy", Locale.US).parse(dateString)
                val dayName = SimpleDateFormat("EEEE", Locale.US).format(date)
                return "$dayName, $dateString"
            }

            2, 3 -> {
                val fullMonthList = listOf(
                    "January", "February", "March", "April", "May", "June",
                    "July", "August", "September", "October", "November", "December"
                )

                val currentDate = LocalDate.now()
                val currentMonth = currentDate.month
                val currentYear = currentDate.year

                // Maps the abbreviation to its full month by case-insensitive containment, e.g.
                // "Apr" matches "April"; an unmatched group gets an empty label.
                val fullMonth = fullMonthList.firstOrNull { month ->
                    month.lowercase().contains(dateString.lowercase())
                } ?: return ""

                // Only the current month of the current year, per selectedYear, gets the str_year
                // text prefixed to its three-letter name.
                if (Month.valueOf(fullMonth.uppercase()) == currentMonth && currentYear == selectedYear?.trim()?.toInt()) {
                    val year = AppResources.getString(R.string.str_year)
                    return "$year, ${fullMonth.substring(0, 3)}"
                }
                return fullMonth.substring(0, 3)
            }

            else -> return ""
        }
    }

    private fun matchesDate(displayedDate: String, eventDate: String): Boolean {
        return when (displayMode) {
            // Day groups require an exact string match, so event dates must use the same "MMM dd,
            // yyyy" form built above.
            0 -> displayedDate == eventDate
            2, 3 -> {
                // Month groups match on the event date's first three characters, e.g. "Apr 12,
                // 2024" falls under the "Apr" group.
                val datePrefix = eventDate.substring(0,3)
                displayedDate.contains(datePrefix)
            }

            else -> false
        }
    }


}
