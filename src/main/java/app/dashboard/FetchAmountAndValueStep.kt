/*
 * Loads gain-or-loss data using the first preset amount type and the first total-value period,
 * returning the view model's result.
 */
package app.dashboard

import com.zoho.common.model.CreatedPeriodModel

class FetchAmountAndValueStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        val amountType = CreatedPeriodModel.amountType[0].apiValue
        val period = CreatedPeriodModel.totalContractsValuePeriod[0].apiValue
        return viewModel.loadGainOrLoss(amountType, period)
    }
}
