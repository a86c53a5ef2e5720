/*
 * Works like the other gain-or-loss loader: it reads the amount type and amount spinners and
 * always calls the load, sending empty strings for missing selections.
 */
package app.chart.setup

internal class SyncSessionPairAsync(private val fragment: ContractsFragment) {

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
