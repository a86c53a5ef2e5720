/*
 * Loads contract status data for the current user's email and the first preset status period.
 */
package app.dashboard

import com.zoho.common.model.CreatedPeriodModel
import app.ui3.AppContextHolder

class FetchContractsByStatusStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        // The email is read on each invocation, not at construction.
        val email = AppContextHolder.currentUserModelGlobal.currentUserEmail
        val period = CreatedPeriodModel.contractStatusPeriod[0].apiValue
        return viewModel.loadContractsStatus(email, period)
    }
}
