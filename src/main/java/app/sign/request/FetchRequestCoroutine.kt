/*
 * Fetches one request's details by requestId and posts the result on networkEvents, keyed by
 * requestName, once execute is called from a coroutine.
 */
package app.sign.request

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

class FetchRequestCoroutine(
    val repository: RequestViewModel,
    val requestId: String,
    val requestName: String
) {
    /**
     * Suspending function to fetch request details using repository function
     * */
    suspend fun execute() {

        // Other result types post nothing.
        when (val response = repository.repository.fetchRequestDetails(requestId)) {
            is Success -> {
                // Observers read the fetched details from this state's data.
                repository.networkEvents.postValue(
                    NetworkState.success(
                        response.message,
                        requestName,
                        response.data
                    )
                )
            }

            is Failure -> {

                // The error state holds only the exception and the key, with no data.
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

