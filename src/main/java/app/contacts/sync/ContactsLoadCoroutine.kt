/*
 * Loads request folders off the main thread, then sets networkState to LOADED, or to the error
 * from a ZSSDKFailureException.
 */
package app.contacts.sync

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContactsLoadCoroutine(viewModel: ContactsLoadViewModel){
    try {
        withContext(Dispatchers.IO) { viewModel.repository.fetchRequestFolders() }
        // Direct assignment works because withContext returns to the caller's Main scope.
        viewModel.networkState.value = NetworkState.LOADED
    } catch (e: ZSSDKFailureException) {
        viewModel.networkState.value = NetworkState.error(e)
    }
}
