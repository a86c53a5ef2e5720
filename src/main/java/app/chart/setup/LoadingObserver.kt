/*
 * When loading starts, marks the view model as not loaded and attaches one lazily created contract
 * observer to the fragment's view lifecycle. Removing it first keeps it registered only once
 * across repeated loads.
 */
package app.chart.setup

import androidx.lifecycle.Observer
import app.dashboard.CalendarDetailViewModel

class LoadingObserver(
    private val presenter: CalendarDetailViewModel,
    private val fragment: CalendarFragment
) : Function1<Boolean?, Unit> {
    private val observer by lazy { Observer(ContractLoadedCallback(presenter, fragment)) }

    override fun invoke(loading: Boolean?) {
        if (loading == true) {
            presenter.isLoaded.value = false
            presenter.contracts.removeObserver(observer)
            presenter.contracts.observe(
                fragment.viewLifecycleOwner,
                observer
            )
        }
    }
}
