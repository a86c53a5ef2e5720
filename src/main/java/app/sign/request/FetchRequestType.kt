/*
 * Runs the add-request-type lambda for one requestId on the IO dispatcher and reports the outcome
 * on the owning RequestViewModel's networkEvents, tagged with category as apiName. Success carries
 * the DomainRequestType as data; a ZSSDKFailureException becomes an error state instead of
 * propagating.
 */
package app.sign.request

import app.signing2.AddRequestTypeLambda
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchRequestType(

    private val repository: RequestViewModel,

    private val requestId: String,

    private val category: String

) {

    suspend fun fetch() {

        try {
            val response = withContext(Dispatchers.IO) {
                AddRequestTypeLambda(repository.repository, requestId)()
            }

            // postValue hands delivery to the main thread whatever thread resumes here; a missing
            // message is sent as "".
            repository.networkEvents.postValue(
                NetworkState.success(
                    message = response?.getMessage().getOrDefault(""),
                    apiName = category,
                    data = response?.getData() as DomainRequestType
                )
            )
        } catch (e: ZSSDKFailureException) {
            // The exception itself is passed on, so observers can read the failure details.
            repository.networkEvents.postValue(
                NetworkState.error(
                    signSDKException = e,
                    apiName = category
                )
            )
        }

    }

}
