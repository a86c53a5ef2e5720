/*
 * Loads contracts activity for eight fixed statuses over a preset period through the view model
 * and returns its Boolean result.
 */
package app.dashboard

import com.zoho.common.model.CreatedPeriodModel

class FetchActivityByStatusesStep(
    private val viewModel: DashboardViewModel2
) {
    suspend operator fun invoke(): Boolean {
        val statuses = listOf("draft-complete", "approved", "negotiated", "signed", "amended", "renewed", "extended", "terminated")
        // Takes the second preset period entry, not the first.
        val period = CreatedPeriodModel.contractsActivityPeriod[1].apiValue
        return viewModel.loadContractsActivity(statuses, period)
    }
}
