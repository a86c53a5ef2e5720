/*
 * Builds a calendar-events screen with a spinner of nine quarter ranges: four past quarters, the
 * current one and four future ones. Picking an entry reloads the view model's events for it.
 * onCreateView inflates the binding, fills and wires the spinner and preselects the current
 * quarter. onViewCreated, which depends on that setup, then creates the renderer and the observers
 * and does the initial load. A per-spinner selection map suppresses the first selection callback,
 * and events, errors and contract opening all arrive through the view model's live data.
 */
package app.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.calendar.DateHelper
import app.chart.setup.CalendarEventsRenderer
import app.contracts.EventDateSpinnerAdapter
import app.ui.binding.CalendarScreenBaseBinding
import app.ui.calendar.MonthCalendarListener
import com.zoho.common.model.EventDateModel
import java.util.Calendar

class EventSelectionFragment(val editable:Boolean): HiltFragmentBaseB() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes of the
     * fragment.
     */
    val viewModel : MonthCalendarListener by viewModels()

    /**
     * Assigned only in onViewCreated; reading it earlier throws, which the catch around the
     * spinner handling swallows.
     */
    lateinit var eventFragmentUtil: CalendarEventsRenderer

    @JvmField
    var binding:CalendarScreenBaseBinding? = null
    @JvmField
    var spinner: Spinner? = null
    @JvmField
    var adapter: EventDateSpinnerAdapter? = null
    /**
     * Keyed by the spinner's view id; the first selection event for an id only marks it true and
     * loads nothing.
     */
    val selectedStates = mutableMapOf<Int, Boolean>()

    val spanCount = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {

        binding = CalendarScreenBaseBinding.inflate(inflater,container,false)

        // The constructor flag decides whether the view model uses its default fetch, and the
        // renderer later receives the same value.
        viewModel.useDefaultFetch = editable

        binding!!.viewModel = viewModel

        binding!!.lifecycleOwner = this

        spinner = binding!!.root.findViewById<Spinner>(R.id.spinner)

        val items = mutableListOf<EventDateModel>()

        val currentQuarterStart = DateHelper.getQuarterStart(Calendar.getInstance().time)

        val currentQuarterEnd = DateHelper.getQuarterEnd(Calendar.getInstance().time)

        // Counting i down from 4 to 1 adds the oldest past quarter first, so the list is
        // chronological and the current quarter lands at index 4.
        for (i in 4 downTo 1) {

            val quarterCal = Calendar.getInstance()

            quarterCal.time = currentQuarterStart
            // The day is set to 1 before shifting months so that a late day cannot roll over into
            // the following month.
            quarterCal.set(Calendar.DAY_OF_MONTH, 1)


            // Example: with the current quarter starting in July (month 6), i = 4 gives month -6,
            // which the lenient Calendar normalizes to July of the previous year.
            quarterCal.set(Calendar.MONTH, quarterCal.get(Calendar.MONTH) - (i * 3)) // 1st month of quarter

            val quarterStart = quarterCal.time

            val quarterEnd = DateHelper.getQuarterEnd(quarterStart)

            val dateRange = DateHelper.formatDateRange(quarterStart, quarterEnd)
            // The label joins the quarter label text with the formatted range, and the range is
            // also stored on its own.
            val year = DateHelper.formatThisQuarterLabel(quarterStart) + dateRange

            val startDate = DateHelper.formatShortDate(quarterStart)
            val endDate = DateHelper.formatShortDate(quarterEnd)
            items.add(EventDateModel(year, dateRange, startDate, endDate))
        }

        val dateRange = DateHelper.formatDateRange(currentQuarterStart, currentQuarterEnd)
        val year = DateHelper.formatThisQuarterLabel(currentQuarterStart) + dateRange

        val startDate = DateHelper.formatShortDate(currentQuarterStart)
        val endDate = DateHelper.formatShortDate(currentQuarterEnd)
        items.add(EventDateModel(year, dateRange, startDate, endDate))

        for (i in 1 until 5) {

            val quarterCal = Calendar.getInstance()

            quarterCal.time = currentQuarterStart
            quarterCal.set(Calendar.DAY_OF_MONTH, 1)


            // Example: from a July start, i = 4 adds 12 months and gives July of next year, so i
            // from 1 to 4 yields four future quarters.
            quarterCal.set(Calendar.MONTH, quarterCal.get(Calendar.MONTH) + (i * 3)) // 1st month of quarter

            val quarterStart = quarterCal.time

            val quarterEnd = DateHelper.getQuarterEnd(quarterStart)

            val dateRange = DateHelper.formatDateRange(quarterStart, quarterEnd)
            val year = DateHelper.formatThisQuarterLabel(quarterStart) + dateRange

            val startDate = DateHelper.formatShortDate(quarterStart)
            val endDate = DateHelper.formatShortDate(quarterEnd)
            items.add(EventDateModel(year, dateRange, startDate, endDate))
        }

        // Index 4 is the current quarter; its end date is rewritten from the quarter end of the
        // present time.
        items[4]?.let { it2 ->

            it2.endDate = DateHelper.formatShortDate(DateHelper.getQuarterEnd(Calendar.getInstance().time))
        }

        // The adapter gets its own copy of the nine items, and later lookups index into
        // adapter.items by spinner position.
        adapter = EventDateSpinnerAdapter(spinner,requireContext(), ArrayList(items))
        spinner?.adapter = adapter

        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                val spinnerId = parent.id
                // The first event only arms the spinner; because onViewCreated clears this map,
                // the first event after view creation is skipped and the initial load comes from
                // onViewCreated instead.
                if (selectedStates[spinnerId] != true) {
                    selectedStates[spinnerId] = true
                    return
                }

                // Any failure, including the renderer not being assigned yet, is swallowed here.
                try {

                    // The start date is stored as text, so a null from the adapter becomes the
                    // string "null"; the picked item's end date pairs with it for the load.
                    viewModel.startDate = adapter?.getStartDateAt(position).toString()

                    viewModel.loadEventsSafely(viewModel?.startDate.toString(), adapter?.items?.get(position)?.endDate)

                    // Keeps the renderer's selected year in step with the chosen start date.
                    adapter?.getStartDateAt(position)?.let {

                        eventFragmentUtil.selectedYear = it
                    }
                }
                catch (e:Exception) {

                    // ignored
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        // Preselects the current quarter at index 4.
        spinner?.setSelection(4)

        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(HomeScrollListener(this))

        try {

            viewModel?.let { viewModel ->

                requireContext()

                // Built only once the binding exists because it takes the content layout and
                // scroll view from it; a null binding makes the non-null assertion throw into the
                // catch below, leaving the renderer unset.
                eventFragmentUtil = CalendarEventsRenderer(

                    requireContext(),

                    viewModel.useDefaultFetch,

                    viewModel.startDate,
                    binding?.contentLayout!!,

                    spanCount,

                    layoutInflater, binding?.scrollView!!

                )

                viewModel.calendarEvents.observe(viewLifecycleOwner, Observer(CalendarEventsListener(

                        this,

                        viewModel)))

                viewModel.errorMessage.observe(viewLifecycleOwner, Observer(ToastMessageObserver(this)))

                // True shows the restricted-access empty view with its title, image, description
                // and report button; false hides the whole error layout.
                viewModel.errorState.observe(viewLifecycleOwner) { restricted: Boolean ->
                    if (restricted) {
                        binding?.errorLayout?.visibility = View.VISIBLE
                        binding?.errorLayout?.emptyTitle?.text = getString(2131953457)
                        binding?.errorLayout?.emptyImage?.setImageResource(2131231211)
                        binding?.errorLayout?.emptyDesc?.text = getString(2131953456)
                        binding?.errorLayout?.reportButton?.visibility = View.VISIBLE
                    } else {
                        binding?.errorLayout?.visibility = View.GONE
                    }
                }

                // One observer instance is reused, so removing and re-adding it on each load never
                // stacks duplicate observers on contracts.
                val contractsObserver = Observer(ContractOpenLambda(this, viewModel))
                viewModel.isLoaded.observe(viewLifecycleOwner) { loaded: Boolean? ->
                    if (loaded == true) {
                        // Setting the flag back to false means each true value triggers exactly
                        // one re-subscription.
                        viewModel.isLoaded.value = false
                        viewModel.contracts.removeObserver(contractsObserver)
                        viewModel.contracts.observe(viewLifecycleOwner, contractsObserver)
                    }
                }
            }
        } catch (e:Exception) {

            // ignored
        }

        // The initial load reads the spinner's current position, index 4 after setSelection; with
        // no spinner both dates are null.
        viewModel?.loadEventsSafely(spinner?.let { adapter?.getStartDateAt(it.selectedItemPosition) }, spinner?.let { adapter?.items?.get(it.selectedItemPosition)?.endDate })

        // Prevent initial spinner event
        selectedStates.clear()

        binding?.swipeRefresh?.setOnRefreshListener(DateRangeRefreshListener(this))
    }

}
