/*
 * When loading starts, marks the listener as not loaded and watches its contracts so the first
 * result opens through ContractOpenHandler. False and null are ignored.
 */
package app.contract.view

import app.ui.calendar.MonthCalendarListener

class LoadingDismissHandler(
    private val viewModel: MonthCalendarListener,
    private val fragment: EventDateFragment
) : (Boolean?) -> Unit {
    private val observer by lazy {
        SignerFragment.FunctionObserver(ContractOpenHandler(viewModel, fragment))
    }

    override fun invoke(isLoading: Boolean?) {
        if (isLoading == true) {
            viewModel.isLoaded.value = false
            // The lazy observer is a single instance, so removing it before observing again leaves
            // exactly one registration on the current view lifecycle.
            viewModel.contracts.removeObserver(observer)
            viewModel.contracts.observe(
                fragment.viewLifecycleOwner,
                observer
            )
        }
    }
}
