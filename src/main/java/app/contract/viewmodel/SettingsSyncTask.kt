/*
 * Runs ContractViewModel2's signing use cases and routes their results to action objects bound to
 * that view model. run sends the contract stage, ID and amendment for signature.
 * CurrentUserFetcher requests one user's details from the signing SDK, and UserSettingsFetcher
 * requests user settings. Results come back only through those actions.
 */
package app.contract.viewmodel

import sign.flow2.DomainUserCallback
import sign.flow2.DomainUserSettingsCallback

class SettingsSyncTask(private val viewModel: ContractViewModel2) {

    /**
     * The arguments are positional: stage, contract ID, amendment type, amendment ID, then the
     * submit, result and hide-loading actions.
     */
    suspend fun run() {
        viewModel.useCases.sendForSignatureUseCase.sendForSignature(
            viewModel.stageApiName,
            viewModel.contractId, 
            viewModel.amendmentType,
            viewModel.amendmentId,
            SubmitCallback(viewModel),
            ResultCallback(viewModel),
            HideLoadingAction(viewModel)
        )
    }

    class CurrentUserFetcher(
        private val viewModel: ContractViewModel2,
        private val currentUserId: String,
        private val currentUserName: String
    ) {
        /**
         * currentUserName is not sent to the SDK; only the success action receives it.
         */
        suspend fun run() {
            viewModel.useCases.checkForSignCurrentUserDetailsUseCase.signSdk.getCurrentUserDetail(
                DomainUserCallback(
                    onSuccess = LaunchAction(viewModel, currentUserName),
                    onFailure = ShowErrorAction(viewModel)
                ),
                currentUserId
            )
        }
    }

    class UserSettingsFetcher(
        private val viewModel: ContractViewModel2,
        private val currentUserId: String
    ) {
        /**
         * currentUserId is not sent to getUserSettings; only SetValueAction receives it for the
         * success path.
         */
        suspend fun run() {
            viewModel.useCases.checkForSignUserSettingUseCase.signSdk.getUserSettings(
                DomainUserSettingsCallback(
                    onSuccess = SetValueAction(viewModel, currentUserId),
                    onFailure = ShowErrorMessageAction(viewModel)
                )
            )
        }
    }
}
