/*
 * Shows a calendar screen backed by a fragment-scoped view model, copying the readOnly constructor
 * flag into the view model's useDefaultFetch before binding the layout. onViewCreated builds a
 * CalendarEventsRenderer over the bound content and scroll views, sends the empty and error flags
 * to showErrorLayout and error messages to a toast, then starts the event load and wires events
 * and contracts to their handlers. Every observer is tied to the view lifecycle.
 */
package app.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.CalendarDetailViewModel
import app.chart.setup.CalendarEventsRenderer
import app.dashboard.CalendarDetailViewModel2
import app.ui.binding.CalendarBaseBinding
import app.ui.calendar.DayRangeCalendarListener

/**
 * readOnly is read only in onCreateView, where it becomes the view model's useDefaultFetch.
 */
class SignerFragment(private val readOnly: Boolean) : HiltFragmentBaseC() {

    val viewModel: DayRangeCalendarListener by viewModels()
    /**
     * Set in onCreateView; the !! reads rely on it being non-null by then, while the ?. reads
     * tolerate null.
     */
    @JvmField
    var binding: CalendarBaseBinding? = null

    /**
     * Assigned inside the try in onViewCreated; reading it before then, or after an exception
     * ended that block early, throws UninitializedPropertyAccessException.
     */
    lateinit var eventFragmentUtil: CalendarEventsRenderer


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.calendar_fragment_base, container, false)
        binding = CalendarBaseBinding.bind(root)

        // The cast throws ClassCastException unless the view model is a CalendarDetailViewModel2,
        // and it must run before onViewCreated reads useDefaultFetch back.
        val v1 = viewModel as CalendarDetailViewModel2
        v1.useDefaultFetch = this.readOnly
        binding!!.setViewModel(viewModel)
        binding!!.setLifecycleOwner(this)
        return binding!!.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        val observer = ViewTreeObserver.OnScrollChangedListener {
            val scrollY = binding?.scrollView?.scrollY ?: 0

        }
        binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(observer)

        try {
            val viewModel = this.viewModel
            requireContext()
            viewModel.updateTitle()

            val buildContext = requireContext()
            val defaultFetch: Boolean = viewModel.useDefaultFetch
            val e = viewModel.startDate
            val contentLayout: LinearLayout = binding!!.contentLayout
            val h_ = this.layoutInflater
            val scrollView: ScrollView = binding!!.scrollView
            this.eventFragmentUtil = CalendarEventsRenderer(
                buildContext,
                defaultFetch, e, contentLayout,0,
                h_, scrollView
            )



            // Both flags drive one layout, so the latest emission from either wins: emptyState
            // true followed by errorState false leaves the error layout hidden.
            viewModel.emptyState.observe(getViewLifecycleOwner(),
                FunctionObserver<Boolean> { showErrorLayout(it) })
            viewModel.errorState.observe(getViewLifecycleOwner(),
                FunctionObserver<Boolean> { showErrorLayout(it) })
            viewModel.errorMessage.observe(getViewLifecycleOwner(),
                FunctionObserver<String?> { message ->
                    // Show the message as a toast; the application context keeps it from holding
                    // on to the fragment's activity.
                    message?.let { Toast.makeText(requireContext().applicationContext, it, Toast.LENGTH_LONG).show() }
                })
            viewModel.loadEventsSafely(
                viewModel.startDate,
                viewModel.endDate
            )


            // calendarEvents is read after loadEvents and may be null; it is observed only when
            // non-null.
            val liveEvents = viewModel.calendarEvents
            if (liveEvents != null) {
                liveEvents.observe(getViewLifecycleOwner(), FunctionObserver(
                    EventsLoadHandler(this, viewModel)
                ))
            }
            // Created once so that removeObserver below detaches this exact instance before it is
            // added again.
            val contractsObserver = FunctionObserver(ContractOpenHandler2(this, viewModel))
            viewModel.isLoaded.observe(getViewLifecycleOwner(),
                FunctionObserver<Boolean> { value ->
                    // Only true acts. The observer is bound to the view lifecycle and stops when
                    // the view is destroyed.
                    if (value == true) {
                        // Resetting the flag keeps a later re-delivery of the stored value from
                        // repeating the re-registration; setValue must run on the main thread.
                        viewModel.isLoaded.value = false
                        // Removing and then observing again makes LiveData hand the current
                        // contracts value to ContractOpenHandler2 afresh, with a single
                        // registration.
                        viewModel.contracts.removeObserver(contractsObserver)
                        viewModel.contracts.observe(
                            viewLifecycleOwner,
                            contractsObserver
                        )
                    }
                }
            )
        } catch (e: Exception) {
        }


        val swipeRefreshLayout: SwipeRefreshLayout? = binding?.swipeRefresh

        // Only stops the refresh indicator.
        swipeRefreshLayout?.setOnRefreshListener { binding?.swipeRefresh?.isRefreshing = false }

    }

    /** True shows the error layout with its report button; false only hides it. */
    private fun showErrorLayout(visible: Boolean) {
        if (visible) {
            binding?.errorLayout?.visibility = View.VISIBLE
            binding?.errorLayout?.emptyTitle?.text = getString(R.string.unable_load_ec)
            binding?.errorLayout?.emptyImage?.setImageResource(R.drawable.ic_vector_errormessage)
            binding?.errorLayout?.emptyDesc?.text = getString(R.string.error_message)
            binding?.errorLayout?.reportButton?.visibility = View.VISIBLE
        } else {
            binding?.errorLayout?.visibility = View.GONE
        }
    }

    /**
     * Adapts a Kotlin lambda to LiveData's Observer, passing each changed value straight to it.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {  function(value) }
    }

}
