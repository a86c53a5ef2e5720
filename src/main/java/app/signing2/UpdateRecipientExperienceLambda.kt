/*
 * Suspending block that sends a recipient-experience setting to the Sign API and, on success,
 * mirrors it into the local account settings. It waits in turn for a callback status, an auth
 * token and the HTTP response, with label naming the pending wait; requestId and signApiService
 * carry the put parameters and API handle across the token wait and are cleared once the call is
 * built. Success returns a ZSSDKResponseWrapper with no data; failures become exceptions from
 * jsonUtil.constructSignSDKException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing2

import net.zallario.SignApi
import app.http.ApiResponse
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getRequestTypesOrDefault
import com.zoho.sign.sdk.extension.messageOrDefault
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.putparam.NetworkRecipientExperiencePutParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class UpdateRecipientExperienceLambda(
    val repository: SignRepository,
    val experience: DomainRecipientExperience,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var signApiService: SignApi? = null
    /**
     * Holds the result of getPutParams for experience; null outside the token wait.
     */
    var requestId: String? = null
    var label: Int = 0

    /**
     * Ignores value; the fresh instance keeps repository and experience and starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdateRecipientExperienceLambda(repository, experience, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as UpdateRecipientExperienceLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = label
        val resources = repository.resources
        val jsonUtil = repository.jsonUtil
        // Like the state-0 rethrow below, this throw is outside the try and reaches the caller
        // unwrapped.
        if (state < 0 || state > 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            result.getOrThrow()
        }
        try {
            // Each stage runs once; after a suspension the stored label resumes at the following stage.
            var value: Any? = if (state == 0) null else result.getOrThrow()
            if (state == 0) {
                label = 1
                value = resources.awaitCallbackResult(this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // value is the callback status on both paths: just returned, or delivered by a resume
            // at stage 1.
            if (state <= 1) {
                val status = value as String
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = status))
                }

                // Put params are built from experience before suspending for the token, so they
                // survive the wait in this field.
                requestId = NetworkRecipientExperiencePutParamProvider.getPutParams(experience)
                signApiService = NetworkProvider.getSignApiService()
                val clientCallback = resources.getClientCallback()
                label = 2
                value = clientCallback.getAuthToken()
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            if (state <= 2) {
                // Both fields are cleared right after use; the !! relies on stage 1 having run in
                // this same instance.
                val call = signApiService!!.replaceAccountSettings(requestId!!, value as String)
                signApiService = null
                requestId = null
                label = 3
                value = call.awaitResponse(this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            val apiResult = value as ApiResponse<*>
            val status1 = apiResult.raw
            val isSuccessful = status1.isSuccessful()
            val response = apiResult.body

            // Unlike the request-type fetch, status is compared directly, so a null body or null
            // status fails the check.
            if (isSuccessful && ((response as NetworkSignSDKApiResponse?)?.status == "success")) {
                val apiResponse = response as NetworkSignSDKApiResponse?
                if (apiResponse != null) {
                    // The cache is updated only after the server reported success, so a rejected
                    // update leaves local settings unchanged.
                    repository.database.accountSettingsDao().updateRecipientExperience(
                        experience.isAssignToSomeOneElseEnabled,
                        experience.isSkipSigningEnabled,
                        experience.isDownloadDocumentEnabled,
                        experience.isEmailDocumentEnabled,
                        experience.recipientAttachmentVisibilityConfig,
                        experience.isRedirectionAllowed,
                        experience.signingDocumentRedirectionUrl,
                        experience.decliningDocumentRedirectionUrl,
                        experience.skippingDocumentRedirectionUrl,
                        experience.appendRequestId,
                        experience.appendActionId
                    )
                    return ZSSDKResponseWrapper(
                        getOrDefault(apiResponse.message, ""),
                        null
                    )
                }
                return null
            } else {
                // Error body, message and code are assembled as in a failed request-type fetch:
                // body values with raw response values alongside.
                throw jsonUtil.constructSignSDKException(
                    apiResult.errorBody,
                    messageOrDefault((response as NetworkSignSDKApiResponse?)?.message, status1.message),
                    getRequestTypesOrDefault((response as NetworkSignSDKApiResponse?)?.errorCode, status1.code)
                )
            }
        } catch (e: ZSSDKFailureException) {
            // Only ZSSDKFailureException is caught; other exceptions, such as a failed resume
            // result or a cast error, propagate unwrapped.
            throw jsonUtil.constructSignSDKException(e)
        }
    }
}
