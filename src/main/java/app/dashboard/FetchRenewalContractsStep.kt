/*
 * Loads upcoming renewals for the current user's email over the first preset renewal period and
 * returns the view model's result.
 */
package app.dashboard

import com.zoho.common.model.CreatedPeriodModel
import app.ui3.AppContextHolder

class FetchRenewalContractsStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        val email = AppContextHolder.currentUserModelGlobal.currentUserEmail
        val period = CreatedPeriodModel.renewalContractsPeriod[0].apiValue
        return viewModel.loadUpcomingRenewals(email, period)
    }
}
