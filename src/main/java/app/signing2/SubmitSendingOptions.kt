/*
 * Sends edited sending options to the account settings endpoint and, once the server accepts them,
 * stores the same values in the local database so local reads match the server. A callback result
 * must equal "success" before any request is made; any other value becomes the failure message.
 * Non-success responses and failure exceptions are turned into SDK exceptions through the context.
 * Callers therefore get either a message wrapper or a thrown exception.
 */
package app.signing2

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.orDefaultValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.putparam.NetworkSendingOptionsPutParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper

internal class SubmitSendingOptions(
    private val repository: SignRepository,
    private val sendingOptions: DomainSendingOptions
) {

    suspend operator fun invoke(): ZSSDKResponseWrapper? {
        val resources = repository.resources
        val context = repository.context
        try {
            // This waits for the client's callback. The returned string is only compared against
            // "success" and is not used as the token.
            val accessToken = resources.awaitCallbackResult()
            if (accessToken == "success") {
                val networkApiService = NetworkProvider.signApiService
                val updateSettingsResponse = networkApiService.updateAccountSettings(
                    NetworkSendingOptionsPutParamProvider.getPutParams(sendingOptions),
                    resources.getClientCallback().getToken()
                ).await()
                // The HTTP status must be successful and the parsed body's own status must read
                // "success". A successful HTTP reply whose body has another status goes to the
                // error branch.
                if (updateSettingsResponse.isSuccessful &&
                    (updateSettingsResponse.body() as? NetworkSignSDKApiResponse)?.status == "success"
                ) {
                    val response = updateSettingsResponse.body() as? NetworkSignSDKApiResponse
                    if (response != null) {
                        val sendingOptionsDao = repository.database.getSendingOptionsDao()
                        // Day counts arrive as strings and are parsed here, so "15" becomes 15. A
                        // non-numeric value throws NumberFormatException, which the catch below
                        // does not handle.
                        sendingOptionsDao.saveSendingOptions(
                            Integer.parseInt(sendingOptions.timeToCompleteInDays),
                            Integer.parseInt(sendingOptions.automaticReminderInDays),
                            sendingOptions.isAutomaticReminderEnabled,
                            sendingOptions.enforceAuthentication,
                            sendingOptions.isSmsAuthenticationEnabled,
                            sendingOptions.isEmailAuthenticationEnabled,
                            sendingOptions.isOfflineAuthenticationEnabled,
                            sendingOptions.documentIdAdditionEnabled,
                            sendingOptions.documentIdPageConfig,
                            sendingOptions.documentIdPositionConfig,
                            sendingOptions.sendCompletedDocumentToConfig,
                            sendingOptions.sendCompletedDocumentAsConfig,
                            sendingOptions.sendCompletionCertificateToConfig,
                            sendingOptions.emailSms,
                            sendingOptions.email
                        )
                        return ZSSDKResponseWrapper(response.message.getOrDefault(""), null)
                    }
                } else {
                    // The message uses the body's message and falls back to the HTTP message. The
                    // error code uses a non-zero body code and falls back to the HTTP status code.
                    throw context.constructSignSDKException(
                        updateSettingsResponse.errorBody(),
                        (updateSettingsResponse.body() as? NetworkSignSDKApiResponse)?.message.orDefaultValue(
                            updateSettingsResponse.message()
                        ),
                        (updateSettingsResponse.body() as? NetworkSignSDKApiResponse)?.errorCode.nonZeroIntOrDefault(
                            updateSettingsResponse.code()
                        )
                    )
                }
            } else {
                throw context.constructSignSDKException(
                    ZSSDKFailureException(errorMessage = accessToken)
                )
            }
        } catch (e: ZSSDKFailureException) {
            // A ZSSDKFailureException raised anywhere in the try block is passed through
            // constructSignSDKException before it is rethrown.
            throw context.constructSignSDKException(e)
        }
        return null
    }
}
