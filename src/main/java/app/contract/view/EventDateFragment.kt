/*
 * Shows calendar events for one year at a time, chosen from a spinner of nine consecutive years
 * centred on the current one. onCreateView binds the layout and copies the showAll argument into
 * the view model's useDefaultFetch. onViewCreated fills the spinner, builds a
 * CalendarEventsRenderer from the view model's fetch mode and start date, and registers observers
 * for events, errors, the empty state and the loaded state. Picking a year asks the view model to
 * load that year's start-to-end range and passes the start date to the renderer as selectedYear.
 * useDefaultFetch must therefore be set before onViewCreated reads it.
 */
package app.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.calendar.DateHelper
import app.chart.setup.CalendarEventsRenderer
import app.contracts.EventDateSpinnerAdapter
import app.dashboard.CalendarDetailViewModel2
import app.ui.binding.CalendarScreenBaseBinding
import app.ui.calendar.MonthCalendarListener
import com.zoho.common.model.EventDateModel
import util.ListUtils
import java.util.Calendar
import java.util.Date

/**
 * Year-based calendar events list. A Spinner at the top lists the years around
 * the current one; selecting a year loads the events for it.
 */
class EventDateFragment() : HiltFragmentBaseD() {
    // showAll is kept in the arguments, so the fragment the system recreates through the
    // no-argument constructor reads the same value.
    constructor(showAll: Boolean) : this() {
        arguments = bundleOf("showAll" to showAll)
    }
    /**
     * requireArguments throws IllegalStateException if no arguments bundle was set, so the value
     * is only readable when the fragment was given one.
     */
    val showAll: Boolean
        get() = requireArguments().getBoolean("showAll")
    /**
     * viewModels() scopes the instance to this fragment; it is typed as MonthCalendarListener but
     * cast to CalendarDetailViewModel2 elsewhere.
     */
    val viewModel: MonthCalendarListener by viewModels()
    @JvmField
    var binding: CalendarScreenBaseBinding? = null
    private var spinner: Spinner? = null
    private var adapter: EventDateSpinnerAdapter? = null
    lateinit var eventFragmentUtil: CalendarEventsRenderer
    private val spanCount = 3

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.contract_list_screen, container, false)
        binding = CalendarScreenBaseBinding.bind(view)
        // This write happens before onViewCreated hands viewModel.useDefaultFetch to the renderer,
        // so the renderer sees the showAll value.
        val contractViewModel = viewModel as CalendarDetailViewModel2

        contractViewModel.useDefaultFetch = showAll


        binding!!.viewModel = viewModel
        // A lifecycle owner lets LiveData expressions in the bound layout update the views.
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(DetailScrollListener(this))
        spinner = view.findViewById(R.id.spinner)
        adapter = EventDateSpinnerAdapter(spinner, requireContext(), ArrayList(buildYearItems()))
        spinner?.adapter = adapter
        // Index 4 is the current year, because buildYearItems first adds four earlier years at
        // indices 0 to 3; the listener is attached only after this call.
        spinner?.setSelection(4)
        spinner?.onItemSelectedListener = itemSelectedListener
        try {
            // The renderer gets the fetch mode and start date as they are now. Any exception here,
            // including a null content layout or scroll view, is caught below, and the observers
            // after the failing step are not registered.
            eventFragmentUtil = CalendarEventsRenderer(
                requireContext(),
                viewModel.useDefaultFetch,
                viewModel.startDate,
                binding?.contentLayout!!,
                spanCount,
                layoutInflater,
                binding?.scrollView!!
            )
            // 1. Observe the Events list
            viewModel.calendarEvents.observe(viewLifecycleOwner, Observer(CalendarEventsHandler(viewModel, this)))
            // 2. Observe the error message
            viewModel.errorMessage.observe(viewLifecycleOwner) { message: String? ->
                // A null message shows nothing.
                message?.let { Toast.makeText(requireContext().applicationContext, it, Toast.LENGTH_LONG).show() }
            }
            // 3. Observe the empty state
            viewModel.emptyState.observe(viewLifecycleOwner) { visible: Boolean ->
                binding?.apply {
                    // True shows the error layout with the load-failure title, image, description
                    // and report button; false hides the whole layout.
                    if (visible) {
                        errorLayout?.visibility = View.VISIBLE
                        errorLayout?.emptyTitle?.text = getString(R.string.unable_load_ec)
                        errorLayout?.emptyImage?.setImageResource(R.drawable.ic_vector_errormessage)
                        errorLayout?.emptyDesc?.text = getString(R.string.error_message)
                        errorLayout?.reportButton?.visibility = View.VISIBLE
                    } else { errorLayout?.visibility = View.GONE }
                }
            }
            // 4. Observe the loaded state
            viewModel.isLoaded.observe(viewLifecycleOwner, Observer(LoadingDismissHandler(viewModel, this)))
        }
        catch (e: java.lang.Exception) {
        }
       // Set outside the try, so pull-to-refresh is wired even when renderer or observer setup
       // fails.
       binding?.swipeRefresh?.setOnRefreshListener(DetailRefreshListener(this))
    }
    private val itemSelectedListener =
        object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                try {
                // With the safe cast, a view model of another type loads nothing, but the renderer
                // still receives the selected year below.
                val detailViewModel = viewModel as? CalendarDetailViewModel2
                if (detailViewModel != null) {
                    // Both bounds come from the same spinner entry, the first of January and the
                    // thirty-first of December of the chosen year.
                    detailViewModel.loadEventsSafely(adapter?.getStartDateAt(position), adapter?.items?.get(position)?.endDate)
                }
                adapter?.getStartDateAt(position)?.let {
                    // eventFragmentUtil is lateinit; if onViewCreated failed before assigning it,
                    // this access throws and the catch absorbs it.
                    eventFragmentUtil.selectedYear = it
                    }
                }catch (e: Exception){}
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {}
        }

    //  Build the list of years to show in the spinner: 4 years before, current year, and 4 years after (for a total of 9 items).
    private fun buildYearItems(): List<EventDateModel> {
        // The year is read from a Calendar in the default time zone and locale.
        val currentYear = Calendar.getInstance()
            .get(Calendar.YEAR)
        val result = mutableListOf<EventDateModel>()
        // For current year Y this loop adds Y-4 to Y-1, the block below adds Y, and the second
        // loop adds Y+1 to Y+4, giving nine entries in ascending order.
        for (y in (currentYear - 4)..(currentYear - 1)) {
            // The title is formatThisYearLabel of the first of January of y with the year number
            // appended; dropdownTitle is the plain year string.
            val label = DateHelper.formatThisYearLabel(Date(ListUtils.buildYearDate(y,"Jan 01, "))) + y
            val monthIndex = (y).toString()
            result += EventDateModel(
                title = label,
                dropdownTitle = monthIndex,
                startDate =ListUtils.buildYearDate(y,"Jan 01, "),
                endDate =ListUtils.buildYearDate(y,"Dec 31, ")
            )
        }
        // Built the same way as the loop entries, so the current year's label and range follow the
        // same format.
        val label = DateHelper.formatThisYearLabel(Date(ListUtils.buildYearDate(currentYear,"Jan 01, "))) + currentYear
        val monthIndex = (currentYear).toString()
        result += EventDateModel(
            title = label,
            dropdownTitle = monthIndex,
            startDate =ListUtils.buildYearDate(currentYear,"Jan 01, "),
            endDate =ListUtils.buildYearDate(currentYear,"Dec 31, ")
        )
        for (y in (currentYear + 1)..(currentYear + 4)) {
            val label = DateHelper.formatThisYearLabel(Date(ListUtils.buildYearDate(y,"Jan 01, ")))+y
            val monthIndex = (y).toString()
            result += EventDateModel(
                title = label,
                dropdownTitle = monthIndex,
                startDate =ListUtils.buildYearDate(y,"Jan 01, "),
                endDate =ListUtils.buildYearDate(y,"Dec 31, ")
            )
        }
        // Spinner positions index straight into this ascending list, which both setSelection(4)
        // and onItemSelected rely on.
        return result
    }
}
