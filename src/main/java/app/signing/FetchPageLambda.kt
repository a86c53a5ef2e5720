package app.signing

import kotlinx.coroutines.CoroutineScope
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

/**
 * Requests the data for [pageNumber] and publishes the outcome to the
 * view model's network state under [requestId].
 */
internal class FetchPageLambda(
    private val repository: PrintSignViewModel,
    private val pageNumber: Int,
    private val requestId: String,
) : suspend (CoroutineScope) -> Unit {
    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Both outcomes are tagged with requestId so observers can match the result to this call.
        // An absent success message becomes an empty string, and the fetched data rides along as
        // obj.
        when (val response = repository.repository.fetchCloudProviderSettings(pageNumber)) {
            is Success -> repository.networkState.postValue(NetworkState.success(
                response.message.getOrDefault(""),
                apiName = requestId,
                data = response.data
            ))
            is Failure -> repository.networkState.postValue(NetworkState.error(
                response.e,
                requestId
            ))
        }
    }
}
