/*
 * Sends a document for signature by choosing one repository request from the contract's sign
 * status and routing the resulting ApiResponse to caller callbacks. sendForSignature first maps
 * the numeric send type to a string, checks that both ids are present, then tests the status
 * predicates in order and takes the first that matches. handleResponse then turns success, API
 * error or network error into the matching callback. On success it also writes the org id into the
 * shared signSdkStateHolder. Any exception other than cancellation hides loading and reports the
 * generic retry error with code "1".
 */
package sign.flow2

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R
import com.zoho.contract.signatureFlow.model.apiResponseData.sendForSignActionResponse.SendForSignatureApiReposne
import com.zoho.sign.sdk.ZSSDK
import contract.status.ContractStatuses
import app.userinfo.resume.SignatureRepository
import app.contract.viewmodel.HideLoadingAction
import app.contract.viewmodel.ResultCallback
import app.contract.viewmodel.SubmitCallback
import model.Label

class SendForSignUseCase(
    private val signApiRepo: SignatureRepository,
    signSdk: ZSSDK,
    private val signSdkStateHolder: Label
) {


    fun handleResponse(
        response: ApiResponse<*>,
        sendForSignCallBack: StringPairFunction,
        showError: (String?, String?) -> Unit,
        hideLoadingCallback: () -> Unit
    ) {
        when (response) {
            is ApiResponse.Success -> {
                // The cast assumes the success payload is SendForSignatureApiReposne; any other
                // type throws, and so does an empty action list, which sendForSignature's catch
                // turns into the retry error.
                val response = response.data as SendForSignatureApiReposne
                // A null org id is stored as an empty string, while the callback below still
                // receives the raw value, which may be null.
                signSdkStateHolder.name = response.action[0].zsOrgId ?: ""
                sendForSignCallBack.invoke(
                    response.action[0].zsDocumentId,
                    response.action[0].zsOrgId
                )
            }

            is ApiResponse.Error -> {
                // Code and message are forwarded as they are, so either may be null when
                // errorDetails is missing.
                showError.invoke(
                    response.error.errorDetails?.errorCode,
                    response.error.errorDetails?.errorMessage
                )
            }

            is ApiResponse.NetworkError -> hideLoadingCallback.invoke()
        }

    }

    suspend fun sendForSignature(
        signStatus: String?,
        requestId: String?,
        sentType: Int?,
        documentId: String?,
        sendForSignCallBack: SubmitCallback,
        showError: ResultCallback,
        hideLoadingCallback: HideLoadingAction
    ) {

        // Any value other than 1, 2 or 3, including null, falls to the extension type; for example
        // 4 gives "EXTENSION_NNSFS".
        val sendType = when (sentType) {
            1 -> "ORGINAL_NNSFS"
            2 -> "AMENDMENT_NNSFS"
            3 -> "RENEWAL_NNSFS"
            else -> "EXTENSION_NNSFS"
        }


        // Both ids are checked before any request, so a missing id reports the retry error and
        // nothing is sent.
        if (requestId == null || documentId == null) {
            showError.invoke("1", AppResources.getString(R.string.global_text_retry_error_msg))
            return
        }

        try {
            // The branches are tested from top to bottom and the first matching status wins; only
            // the negotiated branch uses sendType.
            val response = when {
                ContractStatuses.isDraftComplete(signStatus) ->
                    signApiRepo.fetchRequestHistory(requestId, documentId)
                ContractStatuses.isSignRecalled(signStatus) ->
                    signApiRepo.fetchDocumentPreview(requestId, documentId)
                ContractStatuses.isSignDeclined(signStatus) ->
                    signApiRepo.fetchSignerList(requestId, documentId)
                ContractStatuses.isApproved(signStatus) ->
                    signApiRepo.fetchRecipients(requestId, documentId)
                ContractStatuses.isApprovalRecalled(signStatus) ->
                    signApiRepo.fetchDocumentFields(requestId, documentId)
                ContractStatuses.isApprovalRejected(signStatus) ->
                    signApiRepo.fetchSigningToken(requestId, documentId)
                ContractStatuses.isNegotiated(signStatus) -> signApiRepo.fetchSignatureImage(
                    requestId,
                    documentId,
                    sendType
                )
                ContractStatuses.isRenewalDraft(signStatus) -> signApiRepo.fetchRequestStatus(
                    requestId,
                    documentId
                )
                ContractStatuses.isExtensionDraft(signStatus) -> signApiRepo.fetchAgreement(
                    requestId,
                    documentId
                )
                else -> {
                    showError.invoke("1", AppResources.getString(R.string.global_text_retry_error_msg))
                    return
                }
            }

            handleResponse(
                response,
                StringPairFunction(sendForSignCallBack),
                showError,
                hideLoadingCallback
            )
        } catch (e: Exception) {
            // Cancellation is passed on; any other exception from the request or its handling
            // hides loading and reports the retry error.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            hideLoadingCallback.invoke()
            showError.invoke("1", AppResources.getString(R.string.global_text_retry_error_msg))
        }
    }
}
