/*
 * Suspending block that fetches the request types from the Sign API, caches them and returns them.
 * It waits in turn for a callback status from repository resources, an auth token and the HTTP
 * response; label names the pending wait and signApiService carries the API handle across the
 * token wait. A successful reply is stored through requestTypesDao and wrapped in a
 * ZSSDKResponseWrapper; other outcomes end in an exception from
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
import com.zoho.sign.sdk.network.datatransferobject.NetworkRequestTypesResponse
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FetchRequestTypesLambda(
    val repository: SignRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set before the token wait and cleared as soon as the call is built.
     */
    var signApiService: SignApi? = null
    var label: Int = 0

    /**
     * Ignores value and builds a fresh instance on the given completion, starting at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchRequestTypesLambda(repository, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FetchRequestTypesLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val jsonUtil = repository.jsonUtil
        val state = label
        if (state < 0 || state > 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (state == 0) {
            // A failed result on the first run is rethrown here, outside the try, so it is not
            // wrapped; the out-of-range throw above is likewise unwrapped.
            result.getOrThrow()
        }
        try {
            // Each stage runs once; after a suspension the stored label resumes at the following stage.
            var value: Any? = if (state == 0) null else result.getOrThrow()
            if (state == 0) {
                label = 1
                value = repository.resources.awaitCallbackResult(this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            if (state <= 1) {
                // On a resume at stage 1 this is the delivered callback status; anything but
                // "success" aborts before a token is requested.
                val status = value as String
                if (status != "success") {
                    throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = status))
                }

                signApiService = NetworkProvider.getSignApiService()
                val clientCallback = repository.resources.getClientCallback()
                label = 2
                value = clientCallback.getAuthToken()
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            if (state <= 2) {
                // The !! relies on stage 1 having run in this same instance; value is the auth
                // token here.
                val call = signApiService!!.listRequestTypes(value as String)
                signApiService = null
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

            // Needs both an HTTP success and a body status of exactly "success"; the body status
            // goes through getOrDefault with a "" fallback.
            if (isSuccessful && getOrDefault((response as NetworkRequestTypesResponse?)?.status, "") == "success") {
                val requestTypesResponse = response as NetworkRequestTypesResponse?
                if (requestTypesResponse != null) {
                    repository.database.requestTypesDao().insertRequestTypes(requestTypesResponse.asDatabaseModel())
                    return ZSSDKResponseWrapper(
                        getOrDefault(requestTypesResponse.message, ""),
                        requestTypesResponse.asDomainModel()
                    )
                }
                return null
            } else {
                // The error gets the raw error body plus message and code helpers that each
                // receive the body's value and the raw response's value as a fallback.
                throw jsonUtil.constructSignSDKException(
                    apiResult.errorBody,
                    messageOrDefault((response as NetworkRequestTypesResponse?)?.message, status1.message),
                    getRequestTypesOrDefault((response as NetworkRequestTypesResponse?)?.errorCode, status1.code)
                )
            }
        } catch (e: Exception) {
            // Every Exception from inside the try, including a failed resume at stages 1 to 3,
            // ends here.
            throw jsonUtil.constructSignSDKException(e)
        }
    }
}
