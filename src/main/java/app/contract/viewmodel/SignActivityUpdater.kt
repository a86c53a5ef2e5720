/*
 * Refreshes the info banner fields of ContractViewModel2 from the sign activity history of one
 * agreement request. run fetches the activities and leaves the banner untouched unless the call
 * succeeds, at least two activities exist and the user holds the contract owner role. It then
 * picks one activity by stage, and that activity's signServiceStatus selects a message. While the
 * stage is sign pending the banner is hidden instead.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse
import contract.status.ContractStatuses

internal class SignActivityUpdater(
    private val viewModel: ContractViewModel2,
    private val agreementId: String,
    private val requestId: String,
) {
    suspend fun run() {
        val response = viewModel.apiRepo.requestPairWithResult(agreementId, requestId)
        if (response is ApiResponse.Success) {
            // The cast assumes the success data is a SignActicityCycleResponse; any other type
            // throws ClassCastException.
            val activities = (response.data as SignActicityCycleResponse).signActivities
            // Two or more entries are required because a recalled stage reads index 1; with a
            // single entry the method returns without touching the banner.
            if (activities.isEmpty() || activities.size < 2) return
            if (!ContractStatuses.hasContractOwnerRole(viewModel.userRoles)) return

            // A recalled stage reads the second activity and any other stage reads the first; for
            // example, with three activities and a stage that is not recalled, activities[0]
            // decides.
            val activity = if (ContractStatuses.isSignRecalled(viewModel.stageApiName)) {
                activities[1]
            } else {
                activities[0]
            }

            // Each handled status writes infoVisible, infoSubtitle and infoText with its own
            // message, and a status outside 51, 53, 54, 55 and 57 leaves all three fields as they
            // were.
            when (activity.signServiceStatus) {
                51 -> if (ContractStatuses.isSignPending(viewModel.stageApiName)) {
                    viewModel.infoVisible.value = false
                } else {
                    viewModel.infoVisible.value = true
                    viewModel.infoSubtitle.value = AppResources.getString(R.string.info)
                    viewModel.infoText.value = AppResources.getString(R.string.mail_delivary_failed)
                }
                53 -> if (ContractStatuses.isSignPending(viewModel.stageApiName)) {
                    viewModel.infoVisible.value = false
                } else {
                    viewModel.infoVisible.value = true
                    viewModel.infoSubtitle.value = AppResources.getString(R.string.info)
                    viewModel.infoText.value = AppResources.getString(R.string.recalled_due_to_system_error)
                }
                54 -> if (ContractStatuses.isSignPending(viewModel.stageApiName)) {
                    viewModel.infoVisible.value = false
                } else {
                    viewModel.infoVisible.value = true
                    viewModel.infoSubtitle.value = AppResources.getString(R.string.info)
                    viewModel.infoText.value = AppResources.getString(R.string.recalled_by_the_system)
                }
                55 -> if (ContractStatuses.isSignPending(viewModel.stageApiName)) {
                    viewModel.infoVisible.value = false
                } else {
                    viewModel.infoVisible.value = true
                    viewModel.infoSubtitle.value = AppResources.getString(R.string.info)
                    viewModel.infoText.value = AppResources.getString(R.string.recalled_by_the_system_because)
                }
                57 -> if (ContractStatuses.isSignPending(viewModel.stageApiName)) {
                    viewModel.infoVisible.value = false
                } else {
                    viewModel.infoVisible.value = true
                    viewModel.infoSubtitle.value = AppResources.getString(R.string.info)
                    // The role here comes from appDataModule, separate from viewModel.userRoles
                    // checked above. Example: status 57, stage not sign pending and role member
                    // gives recalled_by_any_party, while a role that is neither member nor
                    // contract owner gives the _ownor text.
                    val userRole = viewModel.appDataModule.getRole()
                    if (ContractStatuses.isMember(userRole) || ContractStatuses.isContractOwner(userRole)) {
                        viewModel.infoText.value = AppResources.getString(R.string.recalled_by_any_party)
                    } else {
                        viewModel.infoText.value = AppResources.getString(R.string.recalled_by_any_party_ownor)
                    }
                }
            }
        }
    }
}
