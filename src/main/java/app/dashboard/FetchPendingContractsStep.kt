/*
 * Fetches filtered contract status for the current user's email over the first pending-contracts
 * period, returning the view model's Boolean result.
 */
package app.dashboard

import com.zoho.common.model.CreatedPeriodModel
import app.ui3.AppContextHolder

class FetchPendingContractsStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        val email = AppContextHolder.currentUserModelGlobal.currentUserEmail
        val period = CreatedPeriodModel.pendingContractsPeriod[0].apiValue
        return viewModel.loadContractsStatusFiltered(email, period)
    }
}
