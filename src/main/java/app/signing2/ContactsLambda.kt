/*
 * Runs a contact search for q against the sign API once the resources callback reports "success",
 * and returns the mapped domain contacts wrapped with the server message. Any Exception leaves
 * through jsonUtil.constructSignSDKException, so callers see a single kind of failure.
 */
package app.signing2

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.orDefaultValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper

/**
 * Fetch the user's contacts matching the given query string `q`.
 */
internal suspend fun SignRepository.fetchContacts(
    q: String
): ZSSDKResponseWrapper<List<DomainUserContact>?>? {
    try {
        // Suspends until the callback result arrives; any value other than "success" stops here,
        // before a request is sent.
        val authState = resources.awaitCallbackResult()
        if (authState != "success") {
            throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = authState))
        }

        val params = UserContactsQueryParamProvider.getQueryParams(q)
        val service = NetworkProvider.getSignApiService()
        // The value from orgId() is what queryContacts receives as its second argument.
        val token = orgId()

        val apiResult = service.queryContacts(params, token).await()

        // Both checks are needed: an HTTP 200 whose body status is, say, "failure" still takes the
        // error branch.
        val isSuccess = apiResult.isSuccessful && apiResult.body()?.status.getOrDefault("") == "success"
        return if (isSuccess) {
            // A successful response with no body yields null rather than an exception.
            apiResult.body()?.let {
                ZSSDKResponseWrapper(it.message.getOrDefault(""), it.asDomainModel())
            }
        } else {
            val errMsg = apiResult.body()?.message.orDefaultValue(apiResult.message())
            val errCodeVal = apiResult.body()?.errorCode.nonZeroIntOrDefault(apiResult.code())
            throw jsonUtil.constructSignSDKException(apiResult.errorBody(), errMsg, errCodeVal)
        }
    } catch (ex: Exception) {
        // Every failure, including the ones thrown above, is wrapped again
        throw jsonUtil.constructSignSDKException(ex)
    }
}

