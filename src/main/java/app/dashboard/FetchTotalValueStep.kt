/*
 * Loads total contract value for the first preset total-value period and returns the view model's
 * Boolean result.
 */
package app.dashboard

import com.zoho.common.model.CreatedPeriodModel

class FetchTotalValueStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        val period = CreatedPeriodModel.totalContractsValuePeriod[0].apiValue
        return viewModel.loadTotalContractValue(period)
    }
}
