/*
 * Fetches account settings; on success, stores the response data as the view model's cloud
 * providers and then posts a success state. On failure it posts only an error state, so the stored
 * providers stay unchanged.
 */
package app.signing

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class FetchCloudProvidersContinuation(private val viewModel: EditorViewModel) {
    suspend fun run() {
        val response = viewModel.apiService.fetchAccountSettings()
        when (response) {
            is Success -> {
                viewModel.cloudProviders = response.data
                viewModel.networkState.postValue(NetworkState.success(response.message, "api_get_allowed_cloud_providers"))
            }
            is Failure -> viewModel.networkState.postValue(NetworkState.error(response.e, "api_get_allowed_cloud_providers"))
        }
    }
}
