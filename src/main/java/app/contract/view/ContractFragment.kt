/*
 * Hosts the contract list screen. It inflates a data-bound layout and hands its view model to the
 * binding, then in onViewCreated starts a load and attaches LiveData observers for events, errors
 * and load completion. The constructor flag picks both the view model's fetch mode and the
 * empty-state text. Observer setup sits in a try block, so an exception there skips any observers
 * not yet attached. The swipe-refresh listener is still set afterwards.
 */
package app.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import android.widget.Toast
import com.zoho.contracts.CalendarEvents
import app.ui.binding.ContractsListBaseBinding
import app.ui.calendar.WeekCalendarListener

class ContractFragment(private val isAmendmentMode: Boolean) :
    HiltFragmentBaseA() {
    @JvmField
    var binding: ContractsListBaseBinding? = null
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: WeekCalendarListener by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_month, container, false)
        // Set before the binding receives the view model.
        viewModel.useDefaultFetch = isAmendmentMode
        binding!!.setContractList(viewModel)
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Amendment mode shows the no-active-amendments message; otherwise the no-amendments one
        // is shown.
        binding?.contractsFilter?.textView?.text = getString(if (isAmendmentMode) R.string.no_active_ammendments else R.string.no_ammendments)
        try {
            // Inside run, this refers to the view model, so the bare calls and properties below
            // are its members.
            viewModel.run {
                // Throws if the fragment is not attached; the catch below then skips the rest of
                // the block.
                requireContext()
                updateTitle()
                loadEventsSafely(startDate, endDate)
                calendarEvents.observe(viewLifecycleOwner) { events: CalendarEvents? ->
                    // The received events are not passed on; the view model is called with null
                    viewModel.populateEvents(null)
                }
                errorMessage.observe(viewLifecycleOwner) { message: String? ->
                    message?.let {
                        Toast.makeText(requireContext().applicationContext, it, Toast.LENGTH_LONG).show()
                    }
                }
                errorState.observe(viewLifecycleOwner) { visible: Boolean ->
                    if (visible) {
                        binding?.errorLayout?.visibility = View.VISIBLE
                        binding?.errorLayout?.emptyTitle?.text = getString(2131953457)
                        binding?.errorLayout?.emptyImage?.setImageResource(2131231211)
                        binding?.errorLayout?.emptyDesc?.text = getString(2131953456)
                        binding?.errorLayout?.reportButton?.visibility = View.VISIBLE
                    } else {
                        binding?.errorLayout?.visibility = View.GONE
                    }
                }
                isLoaded.observe(viewLifecycleOwner, Observer(BooleanTriggerObserver(this, this@ContractFragment)))
            }
        } catch (e: Exception) {
            // Failures while setting up the observers are ignored
        }
        binding?.swipeRefresh?.setOnRefreshListener(HomeRefreshListener(this))
    }
}
