package app.contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.contract.detail2.ContractDetailButtonCallback
import app.contract.ui2.ContractDetailHandler
import app.contract.ui2.ErrorStateHandler
import app.ui.binding.ContractsListBaseBinding
import app.ui.calendar.WeekCalendarListener

/**
 * The constructor flag selects both the fetch mode and the empty-state text.
 */
class ContractFragment(private val isAmendmentMode: Boolean) :
    HiltFragmentBaseA() {
    private var binding: ContractsListBaseBinding? = null
    val viewModel: WeekCalendarListener by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.contracts_list_base, container, false)
        // Set before loadEvents runs in onViewCreated, so the first fetch already uses the chosen
        // mode.
        viewModel.useDefaultFetch = isAmendmentMode
        binding!!.contractList = viewModel
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.contractsFilter?.textView?.text = getString(if (isAmendmentMode) R.string.no_active_ammendments else R.string.no_ammendments)
        try {
            viewModel.run {
                // Throws if the fragment is detached; the catch then skips loading and all
                // observers.
                requireContext()
                updateTitle()
                loadEvents(startDate, endDate)
                // Observers bound to viewLifecycleOwner are removed when the view is destroyed.
                calendarEvents.observe(
                    viewLifecycleOwner,
                    ContractDetailHandler(this@ContractFragment, 2)
                )
                errorMessage.observe(
                    viewLifecycleOwner,
                    ContractDetailButtonCallback(this@ContractFragment, 1)
                )
                errorState.observe(viewLifecycleOwner,
                    ErrorStateHandler(this@ContractFragment, 2)
                )
                isLoaded.observe(viewLifecycleOwner, BooleanTriggerObserver(this, this@ContractFragment))
            }
        } catch (e: Exception) {
            // Failures while setting up the observers are ignored
        }
        // Registered outside the try, so pull-to-refresh is wired even when setup failed.
        binding?.swipeRefresh?.setOnRefreshListener(HomeRefreshListener(this))
    }
}
