/*
 * Loads gain or loss for the selected amount type and amount. Missing selections are sent as empty
 * strings instead of skipping the call.
 */
package app.chart.setup

internal class SyncSessionPair(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {

        val viewModel = fragment.contractsViewModel

        val amountTypeFilter =
            ContractsFragment.getSelectedApiValue(fragment.amountTypeAdapter, fragment.amountTypeSpinner)

        val amountFilter = ContractsFragment.getSelectedApiValue(fragment.totalValueAdapter, fragment.amountSpinner)

        viewModel.loadGainOrLoss(
            amountTypeFilter ?: "",
            amountFilter ?: ""
        )


    }

}
