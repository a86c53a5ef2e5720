/*
 * Requests contracts activity for a fixed status list and preset period from the view model and
 * returns its Boolean result.
 */
package app.dashboard

import com.zoho.common.model.CreatedPeriodModel

class FetchActivityStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        val statuses = listOf("draft-complete", "approved", "negotiated", "signed", "amended", "renewed", "extended", "terminated")
        val period = CreatedPeriodModel.contractsActivityPeriod[1].apiValue
        return viewModel.loadContractsActivity(statuses, period)
    }
}
