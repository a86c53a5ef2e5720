package app.contract.view

import androidx.lifecycle.Observer
import app.ui.calendar.WeekCalendarListener

class BooleanTriggerObserver(
    private val viewModel: WeekCalendarListener,
    private val fragment: ContractFragment
) : Function1<Any?, Unit> {
    private val observer by lazy { Observer(ContractNavigator(viewModel , fragment)) }

    override fun invoke(p1: Any?) {
        if (p1 == true) {
            // Clears the flag first. Every true value registers the same contracts observer again.
            viewModel.contractsReady = false
            viewModel.contracts.removeObserver(observer)
            viewModel.contracts.observe(fragment.viewLifecycleOwner, observer)
        }
    }
}
