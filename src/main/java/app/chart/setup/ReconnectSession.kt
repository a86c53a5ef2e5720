/*
 * Suspends while the view model loads approval contracts, passing an empty callback.
 */
package app.chart.setup

internal class ReconnectSession(private val fragment: ContractsFragment) {

    suspend operator fun invoke() {

        val viewModel = fragment.contractsViewModel

        viewModel.loadApprovalContracts({})

    }

}
