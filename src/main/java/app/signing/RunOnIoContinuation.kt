/*
 * Flushes the API service's data to local storage on the IO dispatcher, suspending the caller
 * until done.
 */
package app.signing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RunOnIoContinuation(private val viewModel: EditorViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.apiService.flushToLocalData()
        }
    }
}
