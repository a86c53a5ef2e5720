package app.contract.view

import androidx.lifecycle.Observer
import app.ui.calendar.WeekCalendarListener

class BooleanTriggerObserver(
    private val viewModel: WeekCalendarListener,
    private val fragment: ContractFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (p1 == true) {
            // Clears the flag first. Every true value registers one more contracts observer.
            viewModel.contractsReady = false
            viewModel.contracts.observe(fragment.viewLifecycleOwner, Observer(ContractNavigator(viewModel , fragment)))
        }
    }
}
