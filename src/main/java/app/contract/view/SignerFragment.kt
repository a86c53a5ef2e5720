package app.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.CalendarDetailViewModel
import app.chart.setup.CalendarEventsRenderer
import app.contract.detail2.ContractDetailResultListener
import app.contract.detail2.ContractErrorStateCallback
import app.contract.detail2.SwitchableContractCallback
import app.dashboard.CalendarDetailViewModel2
import app.ui.binding.CalendarBaseBinding
import app.ui.calendar.DayRangeCalendarListener
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SignerScreenCallback
import com.zoho.contract.activity.manageSigners.signerComposableComponents.UserMoveOrObserveHandler

/**
 * readOnly only reaches the view model through useDefaultFetch, which is set in onCreateView.
 */
class SignerFragment(private val readOnly: Boolean) : HiltFragmentBaseC() {

    val viewModel: DayRangeCalendarListener by viewModels()
    private var binding: CalendarBaseBinding? = null

    lateinit var eventFragmentUtil: CalendarEventsRenderer


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.calendar_fragment_base, container, false)
        binding = CalendarBaseBinding.bind(root)

        val v1 = viewModel as CalendarDetailViewModel2
        // onCreateView runs before onViewCreated, so the renderer built there reads this value
        // through viewModel.useDefaultFetch.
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

        // An Exception here skips the remaining registrations, but the swipe-refresh listener
        // below is still attached.
        try {
            val viewModel = this.viewModel
            requireContext()
            viewModel.updateTitle()

            val buildContext = requireContext()
            val defaultFetch: Boolean = viewModel.useDefaultFetch
            val e = viewModel.getStartDate()
            val contentLayout: LinearLayout = binding!!.contentLayout
            val h_ = this.layoutInflater
            val scrollView: ScrollView = binding!!.scrollView
            // adapter is lateinit and is assigned before any observer is registered, so it is
            // already set when they are attached.
            this.eventFragmentUtil = CalendarEventsRenderer(
                buildContext,
                defaultFetch, e, contentLayout,0,
                h_, scrollView
            )



            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and are registered again for a new view.
            viewModel.getCalendarMode().observe(getViewLifecycleOwner(),
                FunctionObserver(SwitchableContractCallback(this, 1)))
            viewModel.getErrorState().observe(getViewLifecycleOwner(),
                FunctionObserver(ContractErrorStateCallback(this, 1)))
            viewModel.signerState.observe(getViewLifecycleOwner(),
                FunctionObserver(SignerScreenCallback(this,2)))
            viewModel.loadEvents(
                viewModel.getStartDate(),
                viewModel.getEndDate()
            )


            // getEvents() is read after loadEvents and may be null; it is observed only when
            // non-null.
            val liveEvents = viewModel.getEvents()
            if (liveEvents != null) {
                liveEvents.observe(getViewLifecycleOwner(), FunctionObserver(
                    EventsLoadHandler(this, viewModel)
                ))
            }
            viewModel.userMoveState.observe(getViewLifecycleOwner(),
                FunctionObserver(
                    UserMoveOrObserveHandler(
                        1,
                        viewModel,
                        this
                    )
                )
            )
        } catch (e: Exception) {
        }


        val swipeRefreshLayout: SwipeRefreshLayout? = binding?.swipeRefresh

        swipeRefreshLayout?.setOnRefreshListener(ContractDetailResultListener(this))

    }

    /**
     * Adapts a Kotlin function to the LiveData Observer interface.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {  function(value) }
    }

}
