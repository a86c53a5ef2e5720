package app.sign.request

import app.signing2.SignRepository
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.orDefaultValue
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

/**
 * Runs one document-details fetch for requestId and reports the outcome on networkEvents, tagged
 * with requestName.
 */
class FetchRequestCoroutine(
    val repository: RequestViewModel,
    val requestId: String,
    val requestName: String
) {
    /**
     * Suspending function to fetch request details using repository function
     * */
    suspend fun execute() {

        // A response that is neither Success nor Failure hits the empty else branch and reports
        // nothing.
        when (val response = repository.repository.fetchRequestDetails(requestId)) {
            is Success -> {
                repository.networkEvents.postValue(
                    NetworkState.success(
                        response.message,
                        requestName,
                        response.data
                    )
                )
            }

            is Failure -> {

                repository.networkEvents.postValue(
                    NetworkState.error(
                        response.e,
                        requestName
                    )
                )


            }

            else -> {}
        }
    }
}

/** GET requests/{requestId}: the request's current details. */
internal suspend fun SignRepository.fetchRequestDetails(requestId: String): ZSSDKNetworkResponse<DomainDocumentDetails> {
    return try {
        val authState = resources.awaitCallbackResult()
        if (authState != "success") {
            throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = authState))
        }
        val response = NetworkProvider.getSignApiService().fetchRequest(requestId, orgId())
        val body = response.body()
        if (response.isSuccessful && body?.status.getOrDefault("") == "success") {
            Success(body!!.asDomainModel(), message = body.message.getOrDefault(""))
        } else {
            Failure(
                jsonUtil.constructSignSDKException(
                    response.errorBody(),
                    body?.message.orDefaultValue(response.message()),
                    body?.errorCode.nonZeroIntOrDefault(response.code())
                )
            )
        }
    } catch (e: Exception) {
        Failure(jsonUtil.constructSignSDKException(e))
    }
}
