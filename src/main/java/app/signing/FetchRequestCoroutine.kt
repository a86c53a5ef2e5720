/*
 * Fetches version data for the holder's requestId and rootPath. On success it posts a success
 * state, then the version. On failure only an error is posted and versionLiveData keeps its old
 * value.
 */
package app.signing

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

internal class FetchRequestCoroutine(private val viewModel: DocumentViewModel4) {
    suspend fun run() {
        val documentName = viewModel.dataHolder.requestId
        val nextActionTypeId = viewModel.dataHolder.rootPath
        val response = viewModel.repository.fetchVersion(documentName, nextActionTypeId)
        when (response) {
            is Success -> {
                viewModel.networkStateLiveData.postValue(NetworkState.success())
                viewModel.versionLiveData.postValue(response.data)
            }
            is Failure -> viewModel.networkStateLiveData.postValue(NetworkState.error(response.e))
        }
    }
}
